// Stands in for Firebase Crashlytics' CrashlyticsController (closed SDK internals): the members StepDataCallable calls.
package app.reports

import app.files.ReportPersistence
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.Executor

class ReportController(
    @JvmField val fileStore: FileStore,
    @JvmField val reportManager: ReportManager,
    @JvmField val dataTransport: DataTransport,
    @JvmField val worker: Worker,
) {
    /** Completed once the cached reports were sent or deleted. */
    @JvmField
    val reportsSentTask = TaskCompletionSource<Void?>()

    class FileStore(@JvmField val baseDir: File)
    class ReportManager(@JvmField val persistence: ReportPersistence)
    class DataTransport {
        /** Completed when data collection is allowed. */
        @JvmField
        val settingsToken = TaskCompletionSource<Void?>()
    }
    class Worker(@JvmField val executor: Executor)

    companion object {
        /** The app-exception marker files in the base directory. */
        @JvmField
        val FILE_FILTER = FilenameFilter { _, name -> name.startsWith(".ae") }

        /** Keeps [sessionId] as an open session (a file in the open-sessions directory). */
        @JvmStatic
        fun save(controller: ReportController, sessionId: String, isOnDemand: Boolean) {
            val open = controller.reportManager.persistence.dirs.open
            open.mkdirs()
            File(open, sessionId).writeText(if (isOnDemand) "on-demand" else "session")
        }
    }
}
