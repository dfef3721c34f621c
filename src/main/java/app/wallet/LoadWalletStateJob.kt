/*
 * Builds today's wallet state. The balance and today's sign-in come from the wallet store, the
 * exchange unit depends on attribution, and the sign-in reward comes from remote config. A single
 * reduce applies them all.
 */
package app.wallet

import app.analytics.Analytics
import app.store.StoreSyntax
import app.store.reduce
import com.lorbetix.step.data.pojo.wallet.SignIn
import java.time.DayOfWeek

internal suspend fun StoreSyntax.loadWalletState(store: HistoryViewModel) {

    val zoneId = zone()

    val now = Analytics.now()

    val zonedNow = now.toZoned(zoneId)
    val dayOfWeek: DayOfWeek = zonedNow.dayOfWeek

    val coins = store.walletBizKv.getCoinBalance()
    val signIn: SignIn = store.walletBizKv.getSignIn(dayOfWeek)

    val organic = store.userOperateDataKv.getTenjinAttr().isOrganic

    val remoteConfigHelper = store.remoteConfigHelper

    // Organic users read getOUserWithDraw and others read getPUserWithDraw; a missing config gives
    // a null unit.
    val coinsExchangeUnit = if (organic) {
        remoteConfigHelper.getOUserWithDraw()?.getCoinsExchangeUnit()
    } else {
        remoteConfigHelper.getPUserWithDraw()?.coinsExchangeUnit
    }

    // This is null when no daily task config is present.
    val signInRewardCoins = remoteConfigHelper.getDailyTask()?.sign_in_rewarded_coins

    reduce(
        SignInStateReducer(
            coins,
            signIn,
            dayOfWeek,
            signInRewardCoins,
            coinsExchangeUnit,
            organic
        )
    )
}
