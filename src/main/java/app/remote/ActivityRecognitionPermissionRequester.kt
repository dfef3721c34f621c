/*
 * Decides whether to show the system prompt for the activity-recognition permission or to send the
 * user to the app's details screen in system settings. The companion keeps a request counter in a
 * store opened by openMmkv. The first call to requestOrOpenSettings launches the runtime prompt
 * and increments the counter. Later calls mark on the Koin-provided UserRepository that settings
 * were opened, then start the settings screen.
 */
package app.remote

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.compose.runtime.Composable

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

import org.koin.core.component.KoinComponent

import kotlin.time.DurationUnit
import kotlin.time.toDuration

@OptIn(ExperimentalPermissionsApi::class)
class ActivityRecognitionPermissionRequester : KoinComponent {

    companion object {
        private val prefs = openMmkv("ActivityRecognitionPermissionRequester")
        private const val REQUEST_COUNT = "ActivityRecognitionPermissionRequester_requestCount"
        @JvmStatic
        @Composable
        fun rememberPermissionState(): PermissionState? {
            // ACTIVITY_RECOGNITION is a runtime permission only from API 29, so below that null is
            // returned and callers must cope with having no state.
            return if (Build.VERSION.SDK_INT >= 29) {
                com.google.accompanist.permissions.rememberPermissionState(
                    permission = Manifest.permission.ACTIVITY_RECOGNITION,
                )
            } else null
        }
        @JvmStatic
        fun requestOrOpenSettings(context: Context, motionSensorPermissionState: PermissionState) {
            val requestCount = prefs.readInt(0, REQUEST_COUNT)
            // The counter is 0 when unset, so only the first call prompts and every later call
            // opens settings instead.
            if (requestCount < 1) {
                motionSensorPermissionState.launchPermissionRequest()
                prefs.writeInt(requestCount + 1, REQUEST_COUNT)
            } else {
                // The flag is set before the settings screen is started, so it stays recorded even
                // if the launch below throws.
                stateLazy.value.setOpenedSystemSettings(true)
                try {
                    val intent2 = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                    // NEW_TASK is needed because the given context need not be an Activity.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        /**
         * Resolved on first access by creating a throwaway instance only to reach getKoin;
         * SYNCHRONIZED ensures a single lookup across threads.
         */
        val stateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityRecognitionPermissionRequester().getKoin().get<UserRepository>()
        }
        val checkInterval = 6.toDuration(DurationUnit.HOURS)
    }

}
