/*
 * Reducer that returns a copy of the current WithdrawViewState with all four fields replaced by
 * the captured values; a state of any other type makes the cast throw.
 */
package app.state2

import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit
import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize
import kotlin.jvm.internal.Ref
import syntax.StateContext

class WithdrawReducer(
    val coinBalance: Int,
    val redeemedPrizes: ArrayList<RedeemedPrize>,
    val isOrganic: Boolean,
    val coinsExchangeUnit: Ref.ObjectRef<CoinsExchangeUnit?>
) : (StateContext) -> WithdrawViewState {
    override fun invoke(context: StateContext): WithdrawViewState {
        // The exchange unit is read from the Ref when the reducer runs, not when it is built, so a
        // later assignment to the Ref is seen.
        return (context.state as WithdrawViewState).copy(
            coinBalance = coinBalance,
            redeemedPrizes = redeemedPrizes,
            isOrganic = isOrganic,
            coinsExchangeUnit = coinsExchangeUnit.element
        )
    }
}
