/*
 * Supplies the suspend body of each KeyedJobStore job. It waits for a Choreographer frame callback
 * only while the owner is paused. It then removes the key from owner.keys and calls startJob for
 * it.
 */
package app.viewmodel

import android.view.Choreographer
import app.callback.SwitchHandler
import app.frame.FrameResumeCallback
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// While the owner is not resumed, suspends until a posted frame callback resumes the coroutine.
internal suspend fun frameWait(owner: KeyedJobStore, key: String) {
    if (!owner.resumed) {
        // The frame callback gets a scope built on this coroutine's own context.
        val scope = CoroutineScope(coroutineContext)
        suspendCancellableCoroutine<Unit> { continuation ->
            val callback = FrameResumeCallback(owner, continuation, scope)
            Choreographer.getInstance().postFrameCallback(callback)
            continuation.invokeOnCancellation(SwitchHandler(callback, 1))
        }
    }
    // NonCancellable lets the removal and the startJob call complete even if the job is cancelled
    // after the wait returns.
    withContext(NonCancellable) {
        owner.keys.remove(InternalKey(key))
        owner.startJob(key)
    }
}
