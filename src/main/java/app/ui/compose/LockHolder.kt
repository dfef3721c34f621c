/*
 * Keeps at most one running mutation per LockHolder, ranked by MutatePriority. A new owner
 * replaces the current one when its priority is at least as high, and the old job is cancelled;
 * otherwise the new owner is refused.
 */
package app.ui.compose

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/** Compose MutatePriority. */
typealias LockPriority = MutatePriority

/** Compose foundation's Mutator: one mutation's priority and job. */
class LockOwner(val priority: LockPriority, val job: Job) {
    /**
     * MutatePriority is an enum, so this compares declaration order. Equal priorities may
     * interrupt, so the newer of two Default mutations wins.
     */
    fun canInterrupt(other: LockOwner): Boolean = priority >= other.priority

    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}

/** Compose foundation's MutatorMutex: the current mutation and the lock its block runs under. */
class LockHolder {
    val ref: AtomicReference<LockOwner?> = AtomicReference(null)
    val cachedStore: Mutex = Mutex()

    companion object {
        /** MutatorMutex.tryMutateOrCancel: makes [owner] current, cancelling a mutation it may interrupt. */
        fun acquire(holder: LockHolder, owner: LockOwner) {
            while (true) {
                val old = holder.ref.get()
                if (old == null || owner.canInterrupt(old)) {
                    // The compare-and-set fails if another thread changed ref since the read; the
                    // loop then retries against the new current owner. The old job is cancelled
                    // only after the swap succeeds.
                    if (holder.ref.compareAndSet(old, owner)) {
                        old?.cancel()
                        return
                    }
                } else {
                    // Reached when the current owner outranks the caller. The current owner keeps
                    // running and ref is left unchanged.
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
        }
    }
}
