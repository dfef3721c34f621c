/*
 * Reduces the wallet screen to a new WalletViewState built entirely from values captured at
 * construction, so the state that came before has no effect on the result.
 */
package app.wallet

import app.function.RewardedDialogOpener
import app.mvi.ReduceScope
import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit
import com.lorbetix.step.data.pojo.wallet.SignIn
import java.time.DayOfWeek

class SignInStateReducer(
    private val position: Int,
    private val signIn: SignIn,
    private val todayOfWeek: DayOfWeek,
    private val coins: Int?,
    private val exchangeUnit: CoinsExchangeUnit?,
    private val isNotReached: Boolean,
) : RewardedDialogOpener {

    /**
     * The scope is not read, and useWithdraw is true only when isNotReached is false.
     */
    override fun invoke(scope: ReduceScope): WalletViewState = WalletViewState(
        coins = position,
        signIn = signIn,
        todayOfWeek = todayOfWeek,
        signInRewardCoins = coins,
        coinsExchangeUnit = exchangeUnit,
        useWithdraw = !isNotReached,
    )
}
