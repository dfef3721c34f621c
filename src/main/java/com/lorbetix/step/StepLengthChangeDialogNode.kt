/*
 * Singleton dialog key for the step-length dialog; the key holds no arguments, and dismissing the
 * dialog pops it off the navigator stack.
 */
package com.lorbetix.step

import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import dialogs.StepLengthDialog
import kotlinx.parcelize.Parcelize

@Parcelize
object StepLengthChangeDialogNode : DialogDestinationNode() {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) = StepLengthDialog(
        dismiss = { navigator.pop() }
    )
}
