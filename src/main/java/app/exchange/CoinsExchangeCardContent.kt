/*
 * Captures the exchange card's inputs so the card can be passed around as a composable lambda and
 * drawn later by calling it with a composer.
 */
package app.exchange

import androidx.compose.runtime.Composer
import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit

/**
 * The wallet's coins-exchange card as a composable lambda: app.coins.CoinsExchangeContent with
 * [coins], the exchange unit, and its withdraw ([onWithdraw]) and rewarded-video ([onWatchAd]) actions.
 */
class CoinsExchangeCardContent(
    private val showUnit: Boolean,
    private val onWithdraw: () -> Unit,
    private val onWatchAd: () -> Unit,
    private val exchangeUnit: CoinsExchangeUnit?,
    private val coins: Int,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Draws CoinsExchangeContent from the stored values, passing null as its second argument.
     */
    override fun invoke(composer: Composer, changed: Int) = runtime.composeIn(composer) {
        app.coins.CoinsExchangeContent(showUnit, null, exchangeUnit, onWithdraw, onWatchAd, coins)
    }
}
