/*
 * Dialog navigation key that carries reward arguments as parcelable state, so they survive saving,
 * and shows the rewarded-coins dialog with them; dismissing the dialog pops this key.
 */
package com.lorbetix.step

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import kotlinx.parcelize.Parcelize
import rewarded.RewardedCoinsDialog

@Parcelize
data class RewardedDialogNode(
    val rewardedDialogArgs: RewardedDialogArgs,
) : DialogDestinationNode() {

    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) = RewardedCoinsDialog(
        rewardedDialogArgs = rewardedDialogArgs,
        onDismiss = { navigator.pop() }
    )

    /**
     * A source label, a coin count and a repeat count, all parcelled together with the enclosing
     * node.
     */
    @Parcelize
    data class RewardedDialogArgs(val from: String, val coins: Int, val times: Int) : Parcelable
}
