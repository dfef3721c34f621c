// Stands in for Firebase Crashlytics' FirebaseCrashlytics internals (closed SDK): the controller and settings task, and the send-reports step.
package app.core

import app.reports.ReportController
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

class ReportHolder(@JvmField val controller: ReportController, @JvmField val settingsTask: Task<*>)

/** Sends the cached reports once settings are there: no report server can be reached, so it completes at once. */
class SendReportsContinuation(
    private val source: Callable<Any?>,
    private val executor: Executor,
) : SuccessContinuation<Any?, Void?> {
    override fun then(settings: Any?): Task<Void?> = Tasks.forResult(null)
}
