/*
 * Immutable snapshot of the wallet screen: balance, today's sign-in record and weekday, optional
 * reward and exchange unit, and a withdraw flag.
 */
package app.wallet

import app.analytics.Analytics
import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit
import com.lorbetix.step.data.pojo.wallet.SignIn
import java.time.DayOfWeek

data class WalletViewState(
    val coins: Int,
    val signIn: SignIn,
    val todayOfWeek: DayOfWeek,
    val signInRewardCoins: Int?,
    val coinsExchangeUnit: CoinsExchangeUnit?,
    val useWithdraw: Boolean,
) {
    companion object {
        /**
         * The weekday is computed once, using zone(), when the companion initializes. The reward
         * and unit stay null until a load replaces this state.
         */
        val INITIAL = WalletViewState(
            coins = 0,
            signIn = SignIn(),
            todayOfWeek = Analytics.now().toZoned(zone()).dayOfWeek,
            signInRewardCoins = null,
            coinsExchangeUnit = null,
            useWithdraw = false,
        )
    }
}
