/*
 * Runs as a coroutine body that adds one database row for the hour the store currently holds. It
 * reads only that hour's start, never its step count.
 */
package app.steps

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant
import kotlin.coroutines.Continuation

/** Adds the database row of the first hour with steps; the steps themselves stay in the [StepStore] until the hour ends. */
class InitialStepRecordTask(
    private val tracker: StepTracker,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.scope.addHour(Instant.fromEpochSeconds(tracker.store.lastActiveHourEpochSeconds()))
    }
}
