/*
 * Runs one deferred job chosen by an integer kind, so a single Callable type can be handed to an
 * executor for several jobs. Kinds 0 and 1 go through execute for step records in a Room-backed
 * store: kind 0 inserts a list and kind 1 reads rows from a query. Kinds 2 and 4 go through
 * runTask and yield null, and every other kind goes through processCrashReports, which returns a
 * Task. What first and second hold depends on kind, and each branch casts them, so a mismatched
 * pair fails with a ClassCastException when call runs.
 */
package app.data

import android.util.Log
import androidx.room.RoomSQLiteQuery
import app.common.queryCursor
import app.config.TaskConfig
import app.core.ReportHolder
import app.core.SendReportsContinuation
import app.files.ReportDirectories
import app.files.ReportPersistence
import app.model.StepRecord
import app.reports.CrashCore
import app.reports.ReportController
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import app.jvm.u4ab
import kotlinx.datetime.Instant

/**
 * Runs one of several deferred jobs, selected by [kind], on the values [first] and [second].
 */
class StepDataCallable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        0, 1 -> execute()
        2, 4 -> {
            runTask()
            null
        }
        3 -> processCrashReports()
        else -> processCrashReports()
    }

    fun execute(): List<*> = when (kind) {
        0 -> {
            val store = first as StepDataStore
            val entities = second as List<StepRecord>
            // The transaction makes the batch insert all-or-nothing: if the insert throws,
            // setTransactionSuccessful is skipped and endTransaction in finally rolls the writes
            // back.
            store.db.beginTransaction()
            try {
                val result = store.dao.insertAndReturnIdsList(entities)
                store.db.setTransactionSuccessful()
                result
            } finally {
                store.db.endTransaction()
            }
        }
        else -> {
            val store = first as StepDataStore
            val sql = second as RoomSQLiteQuery
            val cursor = queryCursor(store.db, sql)
            try {
                val idxId = u4ab.ᗷ(cursor, "id")
                val idxInstant = u4ab.ᗷ(cursor, "instant")
                val idxSteps = u4ab.ᗷ(cursor, "steps")
                // The list is sized from the row count so it does not regrow while the cursor is
                // walked.
                val result = ArrayList<StepRecord>(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idxId)
                    val instantVal = if (cursor.isNull(idxInstant)) null else cursor.getLong(idxInstant)
                    // A NULL instant column is not mapped to a null record; it throws
                    // IllegalStateException and stops the whole read.
                    val instant = Instant.fromEpochMilliseconds(instantVal ?: error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL."))
                    val steps = cursor.getInt(idxSteps)
                    result.add(StepRecord(id, instant, steps))
                }
                result
            } finally {
                // Closing the cursor and releasing the query both happen in finally, so they run
                // even when a row fails to map.
                cursor.close()
                sql.release()
            }
        }
    }

    fun processCrashReports(): Task<*> = when (kind) {
        3 -> {
            val debug = second as Boolean
            // With second false, cached report files are deleted from the base directory (those
            // matching FILE_FILTER) and from the open, pending and closed directories, and the job
            // returns an already-completed Task.
            if (!debug) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                }
                val holder = first as ReportHolder
                val ctrl = holder.controller as ReportController
                val filter = ReportController.FILE_FILTER
                val files = (ctrl.fileStore.baseDir as File).listFiles(filter)
                (ReportDirectories.listFiles(files) as List<File>).forEach { it.delete() }
                val dirs = ((holder.controller as ReportController).reportManager.persistence as ReportPersistence).dirs
                val open = (dirs.open as File).listFiles()
                ReportPersistence.deleteFiles(ReportDirectories.listFiles(open))
                val pending = (dirs.pending as File).listFiles()
                ReportPersistence.deleteFiles(ReportDirectories.listFiles(pending))
                val closed = (dirs.closed as File).listFiles()
                ReportPersistence.deleteFiles(ReportDirectories.listFiles(closed))
                (holder.controller as ReportController).reportsSentTask.trySetResult(null)
                Tasks.forResult<Void?>(null)
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                }
                val holder = first as ReportHolder
                val dataTransport = (holder.controller as ReportController).dataTransport
                if (!debug) {
                    throw IllegalStateException("An invalid data collection token was used.")
                }
                val settingsToken = dataTransport.settingsToken as TaskCompletionSource<Void?>
                // The settings token is completed first. The chain on settingsTask then uses the
                // worker executor, so SendReportsContinuation runs only after settingsTask
                // succeeds. If settingsTask fails, the continuation is skipped and the returned
                // Task fails.
                settingsToken.trySetResult(null)
                val exec = (holder.controller as ReportController).worker.executor as Executor
                val settingsTask = holder.settingsTask as Task<Any?>
                settingsTask.onSuccessTask(exec, SendReportsContinuation(this, exec))
            }
        }
        else -> CrashCore.startTask(first as CrashCore, second as TaskConfig)
    }

    fun runTask() {
        when (kind) {
            // Kind 2 runs the given Runnable on the calling thread. Kind 4 passes second as a
            // String to ReportController.save with false.
            2 -> (second as Runnable).run()
            else -> ReportController.save(
                first as ReportController,
                second as String,
                false,
            )
        }
    }
}
