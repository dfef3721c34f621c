/*
 * Runs as a coroutine body when a step falls in a new clock hour. Under a lock on the shared
 * store, it checks that the stored hour is still lastHour, takes that hour's count and moves the
 * store on to thisHour. The database calls on tracker.scope run only after the lock is released.
 */
package app.steps

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant
import kotlin.coroutines.Continuation

/**
 * Records the steps of the hour that ended ([lastHour]) and starts [thisHour] in the [StepStore] with the step
 * that found the new hour. A task that finds the hour already moved on only counts its step.
 */
class HourlyStepRecordTask(
    private val tracker: StepTracker,
    private val lastHour: Long,
    private val thisHour: Instant,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = tracker.store
        val endedHourSteps = synchronized(store) {
            // Checked inside the lock, so two tasks for the same ended hour cannot both save it.
            if (store.lastActiveHourEpochSeconds() != lastHour) {
                store.mmkv.encode(StepStore.KEY_LAST_ACTIVE_HOUR_STEPS, store.lastActiveHourSteps() + 1)
                return
            }
            val steps = store.lastActiveHourSteps()
            store.mmkv.encode(StepStore.KEY_LAST_ACTIVE_HOUR, thisHour.epochSeconds)
            store.mmkv.encode(StepStore.KEY_LAST_ACTIVE_HOUR_STEPS, 1)
            steps
        }
        // The count saved here is the one read before the reset to 1, so the ended hour keeps all
        // of its steps.
        tracker.scope.saveHour(Instant.fromEpochSeconds(lastHour), endedHourSteps)
        tracker.scope.addHour(thisHour)
    }
}
