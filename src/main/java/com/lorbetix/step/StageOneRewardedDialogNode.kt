/*
 * Singleton dialog key whose content call receives one lambda, which pops the navigator and
 * removes this dialog from the stack when it is invoked.
 */
package com.lorbetix.step

import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import kotlinx.parcelize.Parcelize

@Parcelize
object StageOneRewardedDialogNode : DialogDestinationNode() {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) = app.jvm.u4ab.ᠧ(
        { navigator.pop() }
    )
}
