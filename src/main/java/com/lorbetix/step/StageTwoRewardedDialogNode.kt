/*
 * Singleton dialog key for the stage-two dialog; its dismiss callback pops the navigator, so
 * closing the dialog returns to whatever sat beneath it.
 */
package com.lorbetix.step

import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import kotlinx.parcelize.Parcelize
import stage.StageTwoDialog

@Parcelize
object StageTwoRewardedDialogNode : DialogDestinationNode() {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) = StageTwoDialog(
        onDismiss = { navigator.pop() }
    )
}
