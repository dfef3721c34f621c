/*
 * Builds the state holder for the new-user check-in dialog. On creation it logs which show this
 * is, updates the wallet flags and starts the ad manager. It then listens to three flows: one sets
 * story to false, one reports the exit when an ad is skipped or showing, and one credits the
 * new-user coin reward.
 */
package app.newuser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.welvevan.AdManager
import app.welvevan.ShowingState
import app.welvevan.SkipState
import analytics.Analytics
import coins.dispatcher
import flow.cachedField
import app.remote.DataRepository
import app.settings2.ScopeOwner
import ads.reward.Game2Flows
import com.lorbetix.step.data.kvstore.WalletBizKv
import java.util.Objects
import app.jvm.ޒ
import app.jvm.ਝ
import app.jvm.㓧
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CheckInViewModel(showedDialog: Boolean, remoteConfigHelper: DataRepository, interstitialAdHelper: AdManager, walletBizKv: WalletBizKv) : ViewModel(), ScopeOwner<NewUserDialogState, Any> {

    override val container = cachedField(this,MaxRevenueParam.cachedStore)

    init {
        // 第一次和第二次是不同的事件
        if (!walletBizKv.isNewUserDialogHasShow) {
            Analytics.logEvent("show_dialog_newuser_first")
        } else {
            Analytics.logEvent("show_dialog_newuser")
        }

        if (showedDialog) {
            walletBizKv.isNewUserDialogHasShow = true
        } else {
            walletBizKv.newUserState = false
        }

        interstitialAdHelper.startWelveVan()

        dispatcher.onEach {
            ޒ { 㓧 { state.copy(story = false) } }
        }.launchIn(viewModelScope)

        // The task is read once here, so the reward flow always uses this value, and a null task
        // credits zero coins.
        val task = remoteConfigHelper.cachedDailyTask()
        // 弹窗广告逻辑
        interstitialAdHelper.eventChannel.onEach {
            Objects.toString(it)
            // Only a skipped or a showing ad closes the dialog; every other ad state is ignored.
            if (it is SkipState || it is ShowingState) {
                ޒ {
                    Analytics.logEvent("exit_dialog_newuser")
                    ਝ(ParamValue)
                }
            }
        }.launchIn(viewModelScope)

        // kv 变更逻辑监听
        Game2Flows.dailyFlow.onEach {
            // Each emission adds the reward again; with 50 reward coins, a balance of 100 becomes
            // 150.
            val rewardedCount = task?.new_user_rewarded_coins ?: 0                                         // 新用户奖励的 coin 数目
            walletBizKv.coinBalance += rewardedCount
            walletBizKv.newUserState = false
            ޒ { ਝ(ParamValue) }
        }.launchIn(viewModelScope)
    }
}
