/*
 * Tracks three permissions for the permissions-manager screen and starts their requests. The state
 * starts with every grant false and changes only when refresh reads the system again, so the
 * screen must call refresh before it shows real values. Each request method only opens a prompt or
 * the settings; its result shows after the next refresh.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.notification.IgnoreBatteryOptimizationRequester
import app.remote.ActivityRecognitionPermissionRequester
import app.remote.ConfigRepository
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the permissions-manager screen shows: whether each of its three permissions is granted. */
data class PermissionsState(
    val activityRecognition: Boolean = false,
    val batteryOptimizationIgnored: Boolean = false,
    val notificationsEnabled: Boolean = false,
)

/**
 * The permissions-manager screen: reads the three grants again on each [refresh] (the screen
 * refreshes on resume, so a grant made in a prompt or in settings shows on return) and requests
 * each one through the app's own requester.
 */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionsViewModel(
    private val batteryRequester: IgnoreBatteryOptimizationRequester,
    private val notificationRequester: ConfigRepository,
) : ViewModel() {
    /**
     * Private, so only refresh writes it; the screen collects the read-only state.
     */
    private val mutableState = MutableStateFlow(PermissionsState())
    /**
     * The same flow object as mutableState, exposed with the read-only type.
     */
    val state: StateFlow<PermissionsState> = mutableState

    /**
     * Uses the Context only for the checks. Call it after returning from a prompt or the settings
     * so that a new grant appears.
     */
    fun refresh(context: Context) {
        // A whole new state replaces the old one; StateFlow skips the emission when all three
        // values equal the current ones.
        mutableState.value = PermissionsState(
            // Below API 29 activity recognition is granted at install.
            activityRecognition = Build.VERSION.SDK_INT < 29 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED,
            batteryOptimizationIgnored = batteryRequester.isIgnoringBatteryOptimizations(context),
            notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled(),
        )
    }

    /** The system prompt the first time, the app's settings after that; null below API 29, where nothing is asked. */
    fun requestActivityRecognition(context: Context, permission: PermissionState?) {
        if (permission != null) ActivityRecognitionPermissionRequester.requestOrOpenSettings(context, permission)
    }

    /** The system's exemption prompt, or the battery-optimisation settings list. */
    fun requestIgnoreBatteryOptimization(context: Context) = batteryRequester.request(context)

    /** Forced, so the 12 h gap doesn't apply: the system prompt for the first two requests, then the notification settings. */
    fun requestNotifications(activity: Activity) = notificationRequester.requestPermission(activity, true)
}
