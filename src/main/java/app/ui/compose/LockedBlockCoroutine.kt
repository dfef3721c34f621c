/*
 * Runs block with blockArg while holding holder's lock for the calling Job, and locks cachedStore
 * around the call. The nested finally blocks clear the owner and unlock even when block throws.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class LockedBlockCoroutine<T, R>(private val mutex: LockPriority, private val holder: LockHolder, private val block: suspend (T) -> R, private val blockArg: T) {

    suspend fun run(scope: CoroutineScope): R {
        val job = checkNotNull(scope.coroutineContext[Job])
        val newOwner = LockOwner(mutex, job)
        LockHolder.acquire(holder, newOwner)
        val cached = holder.cachedStore
        cached.lock(null)
        try {
            try {
                val result = block(blockArg)
                return result
            } finally {
                // Clear the owner only while it is still ours
                val ref = holder.ref
                // Retries the compare-and-set until it succeeds or until another owner has taken
                // the slot.
                while (!ref.compareAndSet(newOwner, null) && ref.get() === newOwner) {
                }
            }
        } finally {
            cached.unlock(null)
        }
    }
}
