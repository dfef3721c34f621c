/*
 * A Tasks success continuation that ignores its input and completes with a null result.
 */
package datasync

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Remote Config's continuations; [kind] 4 ends the defaults write with an empty result. */
class TaskContinuation<T>(private val kind: Int) : SuccessContinuation<T, Void?> {
    /**
     * Tasks.forResult returns a task that is already complete, so the chain finishes right after
     * this step.
     */
    override fun then(result: T): Task<Void?> = Tasks.forResult(null)
}
