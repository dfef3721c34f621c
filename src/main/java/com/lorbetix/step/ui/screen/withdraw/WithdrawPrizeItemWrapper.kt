/*
 * Forwards every argument unchanged and in the same order to CashPrizeItem, adding no layout or
 * behavior of its own.
 */
package com.lorbetix.step.ui.screen.withdraw

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun WithdrawPrizeItemWrapper(
    index: Int,
    unit: String,
    amountFirst: Boolean,
    cash: RedeemedPrize.Cash,
    onClick: (RedeemedPrize.Cash) -> Unit,
    modifier: Modifier
) {
    CashPrizeItem(index, unit, amountFirst, cash, onClick, modifier)
}
