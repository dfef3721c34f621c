package app.report.load

import android.content.Context
import app.notification.IgnoreBatteryOptimizationRequester
import app.proxy.CoroutineHelper
import com.lorbetix.step.MainActivity
import platform.findActivity
import platform.pause
import u31fd.u27d

/**
 * After a short pause, checks whether the battery optimization permission
 * has been granted for the activity behind [context].
 * If it has, waits for the first value of [MainActivity.focusState] and
 * sets [readyState] to true when that value is true.
 */
internal suspend fun WaitForPermissionCoroutine(
    permissionChecker: IgnoreBatteryOptimizationRequester,
    context: Context,
    readyState: u27d,
) {
    pause(300)
    val activity = findActivity(context)
    val isGranted = permissionChecker.isGranted(activity)
    // Without the permission, readyState is never touched and focus is not awaited.
    if (!isGranted) return
    val focusState = MainActivity.focusState
    val result = CoroutineHelper.waitForFocus(focusState)
    // Only a result equal to true sets readyState; false or null leaves it unchanged.
    when (result == true) {
        true -> readyState.value = true
        false -> Unit
    }
}
