/*
 * Owns the game's state container and the flags its coroutines share: busy blocks new draws and
 * exits during a spin, and lastAward carries the drawn coins from the draw to the spin result.
 * Construction starts the interstitial helper and schedules the first draw.
 */
package app.game1

import androidx.lifecycle.ViewModel
import app.welvevan.AdManager
import app.container.defaultStore
import app.intent.collectInScope
import app.remote.DataRepository
import app.rewardad.RewardedAdHelper
import app.settings2.ScopeOwner
import org.orbitmvi.orbit.Container
import com.lorbetix.step.Game1Node
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import kotlinx.coroutines.Job

class Game1ViewModel(
    val game1Args: Game1Node.Game1Args,
    val rewardedAdHelper: RewardedAdHelper,
    interstitialAdHelper: AdManager,
    val remoteConfigHelper: DataRepository,
    val walletBizKv: WalletBizKv,
    val operateDataKv: UserOperateDataKv,
) : ViewModel(), ScopeOwner<Game1ViewState, Any> {

    private val scope = defaultStore(Game1ViewState.Empty)

    /**
     * Set by DrawAwardCoroutine when a spin starts and cleared by ResetBusyCoroutine a second
     * later.
     */
    var busy: Boolean = false
    var pendingPlays: Int = 0

    init {
        interstitialAdHelper.startWelveVan()

        collectInScope(PlayLaunchCoroutine(this))
    }

    var lastAward: Int? = null
    var cachedState: Job? = null
    override val container: Container<Game1ViewState, Any>
        get() = scope
}
