/*
 * View model that holds the ad helpers, remote config and key-value stores its coroutines use, and
 * exposes a state store seeded with Game2ViewState.EMPTY through getScope. On construction it
 * starts the interstitial helper and launches Game2LaunchJob.
 */
package app.game2.ui

import androidx.lifecycle.ViewModel
import ads.reward.PreferencesStore
import app.welvevan.AdManager
import app.remote.DataRepository
import app.game2.ui.Game2Host as ModuleScope
import app.state.StateFlows
import app.state.StateStore as DelegatingStore
import com.lorbetix.step.Game2Node
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import app.jvm.AppUtilsKt
import kotlinx.coroutines.Job as TaskHandle

class Game2ViewModel(
  val args: Game2Node.Game2Args,
  val rewardedAdHelper: PreferencesStore,
  interstitialAdHelper: AdManager,
  val remoteConfigHelper: DataRepository,
  val walletBizKv: WalletBizKv,
  val operateDataKv: UserOperateDataKv
) : ViewModel(), ModuleScope {
  /**
   * Current round job, which Game2FinishCoroutine cancels and replaces.
   */
  var job: TaskHandle? = null

  var status: Int = 0

  private val scope: DelegatingStore<Game2ViewState> = StateFlows.stateIn(this, Game2ViewState.EMPTY)

  /**
   * Runs after scope is initialised, since declarations initialise in order, so Game2LaunchJob can
   * already reach the state store.
   */
  init {
    interstitialAdHelper.startWelveVan()
    AppUtilsKt.launchIn(this, Game2LaunchJob(this, null))
  }

  override fun getScope(): DelegatingStore<Game2ViewState> {
    return scope
  }
}
