/*
 * Schedules a 90-minute timeout per token on the scheduler's handler and lets callers withdraw it.
 * schedule records the runnable under the token before posting it, and cancel removes that record
 * under the same lock and then unposts the runnable.
 */
package app.scheduler

import app.backnav.SwitchRunnable
import app.runtime.RunnableScheduler
import app.runtime.ServiceHandle
import app.runtime.Token
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

internal class TimeoutScheduler(
    private val scheduler: RunnableScheduler,
    private val callback: ServiceHandle?
) {
    /**
     * 90 minutes is 5,400,000 ms.
     */
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
    private val lock = Any()
    /**
     * Scheduling the same token twice replaces its entry, so a later cancel unposts only the
     * newest runnable.
     */
    private val pending = LinkedHashMap<Token, Runnable>()

    // Posts a timeout runnable for the token; cancel() removes it before it fires.
    fun schedule(token: Token) {
        val runnable = SwitchRunnable(10, this, token)
        synchronized(lock) {
            pending[token] = runnable
        }
        scheduler.handler.postDelayed(runnable, timeoutMillis)
    }

    fun cancel(token: Token) {
        val runnable: Runnable?
        synchronized(lock) {
            runnable = pending.remove(token)
        }
        runnable?.let { scheduler.handler.removeCallbacks(it) }
    }
}
