// Stands in for Firebase Crashlytics' CrashlyticsCore (closed SDK internals): no report server can be reached, so its start completes at once.
package app.reports

import app.config.TaskConfig
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class CrashCore {
    companion object {
        /** The background start with the given settings: completes at once. */
        @JvmStatic
        fun startTask(core: CrashCore, config: TaskConfig): Task<Void?> = Tasks.forResult(null)
    }
}
