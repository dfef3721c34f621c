/*
 * Wraps the app's activity-recognition requester for the Steps tab and records each dialog display
 * in its own MMKV store. The launcher from rememberLauncher is passed back to request untyped.
 * request acts only when the launcher is a PermissionState, so the null returned below API 29
 * makes it do nothing.
 */
package permission

import android.content.Context
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.tencent.mmkv.MMKV
import app.remote.ActivityRecognitionPermissionRequester as Requester
import kotlin.time.Duration
import kotlinx.datetime.Instant

/** The activity-recognition request as the Steps tab calls it ([app.remote.ActivityRecognitionPermissionRequester]). */
@OptIn(ExperimentalPermissionsApi::class)
object ActivityRecognitionPermissionRequester {
    /** The requester's store (last open instant, dialog count). */
    val mmkv: MMKV get() = MMKV.mmkvWithID("ActivityRecognitionPermissionRequester")

    /** The least time between two requests. */
    val requestInterval: Duration get() = Requester.checkInterval

    /** The permission's state, an accompanist PermissionState (null below API 29, where it needs no request). */
    @Composable
    fun rememberLauncher(): Any? = Requester.rememberPermissionState()

    /** Stores an answered display of the Steps tab's dialog: the time it showed (the interval's start) and one more to the count. */
    fun dialogShown(now: Instant) {
        // Kept in epoch milliseconds, as the start from which requestInterval is counted.
        mmkv.encode("_latestOpenInstantKey", now.toEpochMilliseconds())
        // Read, add one, write back: the first display stores 1, because a missing count reads as
        // 0.
        mmkv.encode("ActivityRecognitionPermissionRequester_requestDialogDisplayCount", mmkv.decodeInt("ActivityRecognitionPermissionRequester_requestDialogDisplayCount", 0) + 1)
    }

    /** The system's request, or the app's settings once it was asked before. */
    fun request(context: Context, launcher: Any?) {
        if (launcher is PermissionState) Requester.requestOrOpenSettings(context, launcher)
    }
}

/** The app's permission checks, injected by the Steps tab (Koin needs `single { PermissionManager() }`). */
class PermissionManager
