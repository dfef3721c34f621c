/*
 * Three suspend tasks for app start-up, each callable as a suspend function of a CoroutineScope.
 * The first runs the first-launch configuration. The second aligns this week's sign-in record
 * within a time limit. The third starts the tracking service and the periodic tick, then
 * subscribes to an FCM topic.
 */
package dialogs

import app.dialogs.firstLaunchConfig
import app.dialogs.signInConfigure
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import app.proxy.CoroutineHelper
import status.TrackServiceState
import tick.TickManager
import time.TimeSpan
import kotlin.coroutines.Continuation

/** The first-launch set-up: the first remote config fetch and the first-launch instant. */
class PreloadTask(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = firstLaunchConfig()
}

/** Aligns this week's sign-in record with the current time, giving up after [timeout]. */
class DelayedInitTask(private val timeout: TimeSpan, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the time runs out, withTimeoutOrNull cancels signInConfigure and returns null
        // instead of throwing a timeout exception.
        withTimeoutOrNull(timeout.duration) { signInConfigure() }
    }
}

/**
 * Starts what runs in the background for the whole process: the step tracking service and the periodic tick;
 * subscribes to the app's FCM topic (its package name: the first commit names none), [InitListener] (0) logging the outcome.
 */
class PostInitTask(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // after the other start-up initializers (WorkManager's among them) have run
        yield()
        TrackServiceState.startService(CoroutineHelper.appContext)
        TickManager.schedule(CoroutineHelper.appContext)
        // The topic name is the app's package name. InitListener(0) reads only the task's
        // isSuccessful and never its result, so the Void task can reach it through the cast.
        FirebaseMessaging.getInstance().subscribeToTopic(CoroutineHelper.appContext.packageName)
            .addOnCompleteListener(InitListener(0) as OnCompleteListener<Void?>)
    }
}
