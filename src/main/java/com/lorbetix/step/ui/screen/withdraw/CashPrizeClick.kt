/*
 * Wraps a cash prize as a no-argument click handler that passes it to the callback.
 */
package com.lorbetix.step.ui.screen.withdraw

internal class CashPrizeClick(
    private val onPageRedeemedCash: (RedeemedPrize.Cash) -> Unit,
    private val cash: RedeemedPrize.Cash,
) : () -> Unit {
    override fun invoke() {
        onPageRedeemedCash(cash)
    }
}
