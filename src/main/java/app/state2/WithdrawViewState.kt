/*
 * Immutable withdraw screen state; EMPTY sets every nullable field to null and holds an empty
 * prize list.
 */
package app.state2

import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit
import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize

data class WithdrawViewState(
    val coinBalance: Int?,
    val redeemedPrizes: List<RedeemedPrize>,
    val isOrganic: Boolean?,
    val coinsExchangeUnit: CoinsExchangeUnit?
) {
    companion object {
        @JvmField
        val EMPTY = WithdrawViewState(null, listOf(), null, null)
    }
}
