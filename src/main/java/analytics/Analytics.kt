/*
 * Forwards calls through static methods callable from Java, to the app's analytics object and to
 * kotlinx coroutine, datetime and Compose helpers.
 */
package analytics

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Every member delegates in a single step. JvmOverloads on logEvent also yields a one-argument
 * overload for Java callers that passes null params. launch hands its scope, context, start mode
 * and block straight to CoroutineScope.launch and returns that Job for cancellation.
 */
object Analytics {
    /** The app's event log (app.analytics.Analytics.logEvent). */
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Any? = null) = app.analytics.Analytics.logEvent(name, params)

    /** The app's event log (app.analytics.Analytics.logEvent). */
    @JvmStatic
    fun log(name: String) = app.analytics.Analytics.logEvent(name)

    /** kotlinx CoroutineScope.launch. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context, start, block)

    /** Compose Dp(value). */
    @JvmStatic
    fun dp(value: Float): Dp = Dp(value)

    /** kotlinx Clock.System.now(). */
    @JvmStatic
    fun currentAccount(): kotlinx.datetime.Instant = app.analytics.Analytics.now()

    /** The start of the day of [instant] (app.analytics.Analytics.dateOf). */
    @JvmStatic
    fun accountOf(instant: kotlinx.datetime.Instant): kotlinx.datetime.Instant = app.analytics.Analytics.dateOf(instant)
}
