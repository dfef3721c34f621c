/*
 * Singleton dialog key for the sign-in dialog; the lambda passed in position is its only callback,
 * and it pops the navigator to close the dialog.
 */
package com.lorbetix.step

import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import kotlinx.parcelize.Parcelize
import prompts.SignInDialog

@Parcelize
object SignInRewardedDialogNode : DialogDestinationNode() {

    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) = SignInDialog({
        navigator.pop()
    })
}
