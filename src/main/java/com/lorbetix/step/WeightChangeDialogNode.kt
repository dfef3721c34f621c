/*
 * Singleton dialog key for the weight dialog; it passes no data, and the dismiss callback pops the
 * navigator to remove the dialog.
 */
package com.lorbetix.step

import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import kotlinx.parcelize.Parcelize
import prompts.WeightDialog

@Parcelize
object WeightChangeDialogNode : DialogDestinationNode() {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) = WeightDialog(
        dismiss = { navigator.pop() }
    )
}
