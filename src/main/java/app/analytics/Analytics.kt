/*
 * Static helpers shared across the app. Events go to Logcat and to an in-memory list that lasts as
 * long as the process. Time helpers read the system clock and zone. The coroutine and flow helpers
 * wrap kotlinx calls with fixed defaults. launch turns a null context into EmptyCoroutineContext
 * and a null start into CoroutineStart.DEFAULT, and its defaults mask plays no part. create's flow
 * holds one event beyond its collectors, so tryEmit in post returns false once that slot is full.
 */
package app.analytics

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object Analytics {
    /** One event handed to [logEvent]: its name and the parameters given with it (null when none). */
    data class LoggedEvent(val name: String, val params: Any?)

    /** Every event logged in this process, oldest first (the app's Firebase-Analytics-style log). */
    @JvmStatic
    val loggedEvents: MutableList<LoggedEvent> = Collections.synchronizedList(mutableListOf())

    /** FirebaseAnalytics.logEvent: writes the event to the log and keeps it in [loggedEvents]. */
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Any? = null) {
        /**
         * params are printed through string templating, that is by their toString.
         */
        Log.i("Analytics", if (params == null) name else "$name $params")
        /**
         * The list is synchronized and nothing here removes entries, so it grows by one per event.
         */
        loggedEvents.add(LoggedEvent(name, params))
    }

    /** logEvent, under the name some callers use. */
    @JvmStatic
    fun track(name: String) = logEvent(name)

    /** Clock.System.now(). */
    @JvmStatic
    fun now(): Instant = Clock.System.now()

    /** Clock.System.now(). */
    @JvmStatic
    fun currentInstant(): Instant = Clock.System.now()

    /** Clock.System. */
    @JvmStatic
    fun clock(): Clock = Clock.System

    /** The start of [instant]'s day in the system time zone. */
    @JvmStatic
    fun startOfDay(instant: Instant): Instant {
        // The zone is read on every call, so a change of system zone applies from the next call.
        val zone = TimeZone.currentSystemDefault()
        // On a date whose midnight falls in a daylight-saving gap, atStartOfDayIn gives the first
        // valid instant of that date.
        return instant.toLocalDateTime(zone).date.atStartOfDayIn(zone)
    }

    /** kotlinx CoroutineScope.launch with R8's defaults mask. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** kotlinx CoroutineScope.launch. */
    @JvmStatic
    fun launchIn(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** MutableSharedFlow(): an event flow (one event may wait for its collector). */
    @JvmStatic
    fun create(): MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    /** MutableSharedFlow.tryEmit: posts [value] to [flow]. */
    @JvmStatic
    fun <T> post(flow: MutableSharedFlow<T>, value: T): Boolean = flow.tryEmit(value)

    /** kotlin.text appendElement: how joinToString writes one element. */
    @JvmStatic
    fun <T> appendElement(buffer: Appendable, element: T, transform: ((T) -> CharSequence)?) {
        // The checks are ordered so that a transform wins even for null elements. Without one,
        // null becomes the text null, and CharSequence and Char are appended directly rather than
        // via toString. For example, [a, null, 1] with no transform writes a, null and 1.
        when {
            transform != null -> buffer.append(transform(element))
            element == null -> buffer.append("null")
            element is CharSequence -> buffer.append(element)
            element is Char -> buffer.append(element)
            else -> buffer.append(element.toString())
        }
    }

    /** The start of [instant]'s day in the system time zone (the day a game's plays count for). */
    @JvmStatic
    fun dateOf(instant: Instant): Instant = startOfDay(instant)

    /** Guia's `pop`: closes the sheet on top of [navigator] (the sheet's dismiss request). */
    @JvmStatic
    fun trackSheetDismissed(navigator: com.roudikk.guia.core.Navigator): Boolean =
        app.offset.OffsetFactory.dismiss(navigator)
}
