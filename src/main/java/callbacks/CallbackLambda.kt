package callbacks

import app.game2.ui.Game2ViewModel
import app.game2.ui.Game2ViewState
import com.lorbetix.step.data.pojo.wallet.GameRemaining
import org.orbitmvi.orbit.syntax.IntentContext

/** The release build's merged reducer lambdas (index, value, owner); [index] picks the body. */
class CallbackLambda(private val index: Int, private val value: Any?, private val owner: Any?) :
    (IntentContext<Game2ViewState>) -> Game2ViewState {
    override fun invoke(context: IntentContext<Game2ViewState>): Game2ViewState = when (index) {
        // 11: game 2's remaining plays of today and their daily count, and the coins (a reward
        // dialog may have paid while the screen was under it)
        11 -> context.state.copy(
            info = value as GameRemaining,
            remainingLimit = (owner as Game2ViewModel).remoteConfigHelper.game2Config().play_times,
            count = owner.walletBizKv.getCoinBalance(),
        )
        else -> throw IllegalArgumentException("No reducer $index")
    }
}
