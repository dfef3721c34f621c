/*
 * Queues each command wrapped in a SwitchRunnable and hands the queue head to the wrapped executor
 * through scheduleNext. tasks and active are only touched under lock.
 */
package androidx.room

import app.backnav.SwitchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(val executor: Executor) : Executor {
    val tasks: ArrayDeque<Runnable> = ArrayDeque<Runnable>()
    var active: Runnable? = null
    val lock = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(SwitchRunnable(8, command, this))
            // A task starts only when none is active. Otherwise it waits in tasks until
            // scheduleNext runs again.
            if (active == null) {
                scheduleNext()
            }
        }
    }

    fun scheduleNext() {
        synchronized(lock) {
            val task = tasks.poll()
            active = task
            if (task != null) {
                executor.execute(task)
            }
        }
    }
}
