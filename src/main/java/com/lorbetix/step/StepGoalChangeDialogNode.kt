/*
 * Singleton dialog key for the step-goal dialog; the key carries no data, and the dialog's dismiss
 * callback pops the navigator to close it.
 */
package com.lorbetix.step

import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import components.StepGoalDialog
import kotlinx.parcelize.Parcelize

@Parcelize
object StepGoalChangeDialogNode : DialogDestinationNode() {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) = StepGoalDialog(
        dismiss = { navigator.pop() }
    )
}
