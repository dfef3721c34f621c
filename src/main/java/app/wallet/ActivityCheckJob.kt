/*
 * After a short delay, this checks the helper against the host activity. When that check passes
 * and the focus wait returns true, it sets the state.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import app.notification.IgnoreBatteryOptimizationRequester
import com.lorbetix.step.MainActivity
import kotlinx.coroutines.delay

private suspend fun activityCheckLoop(
    helper: IgnoreBatteryOptimizationRequester,
    context: Context,
    state: MutableState<Boolean>
) {
    delay(300)
    val activity = findActivity(context)
    val b = helper.check(activity)
    if (!b) {
        return
    }
    // A null or false result from the focus wait leaves the state unchanged.
    if (awaitFocus(MainActivity.focusState) == true) {
        state.value = true
    }
}
