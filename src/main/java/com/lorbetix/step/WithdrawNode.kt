/*
 * Withdraw screen key that turns each screen event into a navigation step: going back pops, the
 * redeemed coupon and cash screens are pushed with the chosen item, and too few coins pushes a
 * dialog.
 */
package com.lorbetix.step

import androidx.compose.runtime.Composable
import com.lorbetix.step.ui.screen.withdraw.WithdrawScreen
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import com.roudikk.guia.extensions.push
import kotlinx.parcelize.Parcelize

@Parcelize
object WithdrawNode : ScreenDestinationNode() {
    @Composable
    override fun renderContent(navigator: Navigator) = WithdrawScreen(
        navUp = { navigator.pop() },
        openRedeemedCoupon = { navigator.push(RedeemedCouponNode(it)) },
        openRedeemedCash = { navigator.push(RedeemedCashNode(it.coinPrice, it.amount)) },
        openNoEnoughCoinsDialog = { navigator.push(NoEnoughCoinsDialogNode) }
    )
}
