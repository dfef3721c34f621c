/*
 * Acts as a no-argument exit handler for the new-user dialog. When newUser is true, it logs the
 * first exit and dismisses. Otherwise it credits the daily task's new-user coins and launches the
 * exit ad.
 */
package app.newuser

import app.welvevan.AdManager
import app.welvevan.launchAd
import analytics.Analytics
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.pojo.remoteconfig.DailyTask

class NewUserExitAction(
    private val newUser: Boolean,
    private val onDismiss: () -> Unit,
    private val walletBizKv: WalletBizKv,
    private val dailyTask: DailyTask?,
    private val tracker: AdManager
) : () -> Unit {
    override fun invoke() {
        if (newUser) {
            Analytics.logEvent("exit_dialog_newuser_first")
            onDismiss()
        } else {
            // A null task credits zero coins.
            walletBizKv.coinBalance += dailyTask?.new_user_rewarded_coins ?: 0
            tracker.launchAd("exit_dialog_newuser")
        }
    }
}
