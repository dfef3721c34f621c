/*
 * Asks for the POST_NOTIFICATIONS permission on API 33 and above, escalating with a persisted
 * attempt counter kept in a store opened by openMmkv. requestPermission throttles unforced calls
 * by the time of the last system prompt. It then branches on the counter: low counts use the
 * system prompt, higher ones open settings when forced or otherwise emit a dialog node to
 * NavigationHost. openNotificationSettings records on the injected UserRepository that system
 * settings were opened, then starts the app's notification settings page.
 */
package app.remote

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.lorbetix.step.NotificationPermissionRequesterDialogNode

import app.dialogs.NavNodeWrapper
import app.dialogs.NavigationHost

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

import kotlin.random.Random
import kotlin.random.nextInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ConfigRepository(val permissionState: UserRepository) {
    val prefs = openMmkv("NotificationPermissionRequester")

    fun requestPermission(activity: Activity, needForce: Boolean) {
        val requestTimes = prefs.readInt(0, "requestTimes")
        // Below API 33 notifications need no runtime grant, so nothing is done.
        if (Build.VERSION.SDK_INT < 33) return
        if (!needForce){
            // Elapsed seconds since the last system prompt are compared with 12 h = 43,200 s; for
            // example, a prompt 10 hours ago gives 36,000 < 43,200, so the call returns early.
            val latestTimestamp = prefs.readLong("latestRequestSeconds")
            val needInterval = 12.toDuration(DurationUnit.HOURS)
            if (Clock.System.now().epochSeconds - latestTimestamp < (needInterval).toLong(DurationUnit.SECONDS)) return
        }


        // Counts 0 and 1 show the system prompt and advance the count; counts 2 to 4 fall back to
        // settings or the in-app dialog without changing the count; any other value does nothing.
        when (prefs.readInt(0, "requestTimes")) {
            0, 1 -> {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // The request code is picked at random from 100 to 200 inclusive.
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), Random.nextInt(IntRange(100, 200)))
                    // Time and count are written only when a prompt is actually issued; if the
                    // permission is already granted, neither changes.
                    prefs.writeLong(Clock.System.now().epochSeconds, "latestRequestSeconds")
                    prefs.writeInt(prefs.readInt(0, "requestTimes") + 1, "requestTimes")
                }
            }
            2, 3, 4 -> {
                if (needForce){
                    openNotificationSettings(activity)
                } else {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        // Emission runs on the main dispatcher in GlobalScope, so it is not tied
                        // to the activity's lifecycle.
                        GlobalScope.launch(Dispatchers.Main){
                            NavigationHost.emitEvent(NavNodeWrapper(NotificationPermissionRequesterDialogNode))
                        }
                    }
                }
            }
        }
    }

    fun openNotificationSettings(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The flag is set before starting the screen, so it holds even if the launch throws.
            permissionState.setOpenedSystemSettings(true)
            try {
                val intent =
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, activity.applicationContext.packageName)
                    }
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
