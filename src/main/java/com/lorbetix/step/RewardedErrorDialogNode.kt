/*
 * Singleton dialog key for the error dialog; its dismiss and finish callbacks both pop the
 * navigator, so either path closes the dialog and shows what lies beneath.
 */
package com.lorbetix.step

import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import dialogs.ErrorDialog
import kotlinx.parcelize.Parcelize

@Parcelize
object RewardedErrorDialogNode : DialogDestinationNode() {

    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) = ErrorDialog(
        onDismiss = { navigator.pop() },
        onFinish = { navigator.pop() }
    )
}
