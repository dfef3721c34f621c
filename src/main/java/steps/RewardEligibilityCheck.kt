/*
 * Sets eligibleState to true when three things hold: flagState is false, the permission is not
 * known to be denied, and rewardChecker.check accepts the activity found from the context. It
 * never sets eligibleState back to false.
 */
package steps

import android.content.Context
import androidx.compose.runtime.MutableState
import app.notification.IgnoreBatteryOptimizationRequester
import app.notification.state.TypeUtils
import kotlinx.coroutines.CoroutineScope

class RewardEligibilityCheck(
    private val permissionState: PermissionHolder?,
    private val rewardChecker: IgnoreBatteryOptimizationRequester,
    private val context: Context,
    private val flagState: MutableState<Boolean>,
    private val eligibleState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!flagState.value) {
            // If permissionState is null, or its status is null, the permission counts as not
            // denied and the check still runs.
            val status = permissionState?.status()
            // 状态存在但尚未授予时不检查
            val isDenied = status != null && !isStatusGranted(status)
            if (!isDenied) {
                val activity = TypeUtils.findActivity(context)
                // Once eligibleState is true, a later false result from check leaves it unchanged.
                if (rewardChecker.check(activity)) eligibleState.value = true
            }
        }
    }
}
