/*
 * Polls once per display frame until a KeyedJobStore reports that it is resumed, then resumes the
 * suspended coroutine.
 */
package app.frame

import android.view.Choreographer
import app.viewmodel.KeyedJobStore
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume

/** Frame callback of frameWait: resumes the waiting coroutine once [owner] is resumed, else waits for the next frame. */
class FrameResumeCallback(
    private val owner: KeyedJobStore,
    private val continuation: CancellableContinuation<Unit>,
    private val scope: CoroutineScope,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        // Stops once the coroutine is cancelled or done, so it is never resumed twice or reposted
        // without end.
        if (!continuation.isActive) return
        // A miss reposts this same callback, which checks again on the next frame, about every 16
        // ms at 60 Hz.
        if (owner.resumed) continuation.resume(Unit) else Choreographer.getInstance().postFrameCallback(this)
    }
}
