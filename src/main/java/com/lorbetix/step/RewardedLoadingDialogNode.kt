/*
 * Dialog key that runs the rewarded loader and tells it whether to load at once.
 */
package com.lorbetix.step

import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import com.roudikk.guia.extensions.push
import kotlinx.parcelize.Parcelize
import loading.RewardedLoader

@Parcelize
data class RewardedLoadingDialogNode(
    val instantlyLoad: Boolean,
) : DialogDestinationNode() {

    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) = RewardedLoader(
        isInstantLoad = instantlyLoad,
        onError = { navigator.push(RewardedErrorDialogNode) },
        onEarn = { navigator.pop() },
        onLoad = { navigator.pop() },
    )
}
