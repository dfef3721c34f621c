/*
 * Builds a no-argument callback that finds the activity for the stored context, passes it to
 * permissionHelper.request, and then sets the shared hasPermission state to false. The kind value
 * selects a branch, yet every branch runs these same steps in the same order.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.EventFlows
import app.notification.IgnoreBatteryOptimizationRequester
import app.updates.UpdateFlows
import app.util.findActivity
import kotlin.jvm.internal.Lambda

/**
 * Runs [permissionHelper] against the activity of [context], then resets [hasPermission] to false.
 */
class PermissionRequestAction constructor(
    private val permissionHelper: IgnoreBatteryOptimizationRequester,
    private val context: Context,
    private val hasPermission: MutableState<Boolean>,
    private val kind: Int,
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        // Any kind outside 0, 1 and 2, negative values included, falls to the else branch.
        when (kind) {
            0 -> {
                val activity = context.findActivity()
                permissionHelper.request(activity)
                // Written only after request returns, so if request throws, hasPermission keeps
                // its previous value.
                hasPermission.value = false
            }
            1 -> {
                val activity = context.findActivity()
                permissionHelper.request(activity)
                hasPermission.value = false
            }
            2 -> {
                val activity = context.findActivity()
                permissionHelper.request(activity)
                val flow = EventFlows.flow
                hasPermission.value = false
            }
            else -> {
                val activity = context.findActivity()
                permissionHelper.request(activity)
                val flow = UpdateFlows.flow
                hasPermission.value = false
            }
        }
    }
}
