/*
 * tick chooses the thread on which TimeTickReceiver.refreshRemoteConfig runs, and schedule
 * registers TickWorker with WorkManager. The main-thread handler is the only state, and all calls
 * share it.
 */
package tick

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.receiver.TimeTickReceiver
import com.lorbetix.step.androidplatform.androidcomponent.tikwok.TickWorker
import java.util.concurrent.TimeUnit

/** The periodic check that TIME_TICK runs, also run in the background by TickWorker. */
object TickManager {
    /**
     * The handler is bound to the main looper when the object is first used, so posts from any
     * thread run on the UI thread in order.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Refetches Remote Config when the last fetch is an hour old and shows the next polling message when it
     * is due (TimeTickReceiver.refreshRemoteConfig); on the main thread when [withUIThread].
     */
    fun tick(withUIThread: Boolean) {
        if (withUIThread) {
            // Posting returns at once and the refresh runs later, so the caller cannot rely on it
            // having finished.
            mainHandler.post { TimeTickReceiver.refreshRemoteConfig() }
        } else {
            TimeTickReceiver.refreshRemoteConfig()
        }
    }

    /** Enqueues TickWorker every 15 minutes (WorkManager's shortest period), once per app install. */
    @JvmStatic
    fun schedule(context: Context) {
        // KEEP with the fixed name means later calls leave an existing request and its period
        // untouched, so calling this on every start does not restart the 15-minute cycle.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "TickWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<TickWorker>(15, TimeUnit.MINUTES).build()
        )
    }
}
