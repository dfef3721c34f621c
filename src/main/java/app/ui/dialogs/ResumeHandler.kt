package app.ui.dialogs

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import layout.CoroutineElement

class ResumeHandler : CoroutineElement {
    var paused: Boolean = false

    var resumeJob: Continuation<Unit>? = null

    // Suspends until resumeJob is resumed, then resumes the caller that was waiting before.
    suspend fun runUntilPaused() {
        // When paused, returns at once without suspending or resuming the earlier waiter.
        if (!paused) {
            val previous = resumeJob
            suspendCoroutine<Unit> { resumeJob = it }
            previous?.resume(Unit)
        }
    }
}
