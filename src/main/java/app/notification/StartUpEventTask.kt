/*
 * A suspend function object that logs one analytics event each time it is invoked.
 */
package app.notification

import app.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Logs a start that no notification opened (IntentClickTracker): start_up_from_launcher, with the _hot suffix
 * for a hot start. [continuation] is R8's constructor argument and is not used.
 */
class StartUpEventTask(
    private val coldStartSuffix: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The suffix is appended as it is: "_hot" logs start_up_from_launcher_hot.
        Analytics.logEvent("start_up_from_launcher$coldStartSuffix")
    }
}
