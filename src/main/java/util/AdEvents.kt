/*
 * Offers an in-process event bus together with logging, clock and toast helpers.
 */
package util

import android.widget.Toast
import app.proxy.CoroutineHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * There is no replay, so collectors see only events posted after they subscribe; 16 buffer slots
 * absorb bursts.
 */
private val posted = MutableSharedFlow<Pair<Any, Any>>(extraBufferCapacity = 16)

/** Every [track]ed event: its key and its value. */
val trackedEvents: SharedFlow<Pair<Any, Any>> = posted.asSharedFlow()

/** Posts [value] under [key] on the app's event bus ([trackedEvents]). */
fun track(key: Any, value: Any) {
    // tryEmit never suspends. With no collectors the event is dropped, and once 16 pending events
    // fill the buffer, further events are dropped as well.
    posted.tryEmit(key to value)
}

/** FirebaseAnalytics.logEvent (the app's analytics log). */
fun logEvent(name: String) = app.analytics.Analytics.logEvent(name)

/** The current time. */
fun now(): java.time.Instant = java.time.Instant.now()

/** Shows this text in a short toast. */
fun String.showToast() = Toast.makeText(CoroutineHelper.getAppContext(), this, Toast.LENGTH_SHORT).show()
