/*
 * Holds a process-wide running flag for the step tracking service and starts that service in the
 * foreground. The flag is volatile, so a write from the service is seen by other threads.
 * startService itself never sets the flag.
 */
package status

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.lorbetix.step.androidplatform.androidcomponent.service.ActiveStepTrackService

/** Whether ActiveStepTrackService is tracking steps, and its start. */
object TrackServiceState {
    /** Set when the tracker starts, cleared by the service's onDestroy. */
    @JvmField
    @Volatile
    var isRunning: Boolean = false

    /**
     * Starts ActiveStepTrackService as a foreground service (it calls StepTracker.start). A refused start (no
     * foreground start allowed from the background) is printed, not thrown.
     */
    @JvmStatic
    fun startService(context: Context) {
        // runCatching catches every Throwable from the start call, not only a refused start.
        runCatching {
            ContextCompat.startForegroundService(context, Intent(context, ActiveStepTrackService::class.java))
        }.onFailure { it.printStackTrace() }
    }
}
