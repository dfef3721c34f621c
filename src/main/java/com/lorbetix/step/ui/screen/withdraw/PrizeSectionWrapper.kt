/*
 * Passes the back action and the three redeem-result callbacks straight to WithdrawScreen by
 * position, so their order must match its parameters.
 */
package com.lorbetix.step.ui.screen.withdraw

import androidx.compose.runtime.Composable

@Composable
fun PrizeSectionWrapper(
    onBack: () -> Unit,
    onToRedeemedCoupon: (RedeemedPrize.Coupon) -> Unit,
    onToRedeemedCash: (RedeemedPrize.Cash) -> Unit,
    onInsufficientInCoins: () -> Unit
) {
    WithdrawScreen(
        onBack,
        onToRedeemedCoupon,
        onToRedeemedCash,
        onInsufficientInCoins
    )
}
