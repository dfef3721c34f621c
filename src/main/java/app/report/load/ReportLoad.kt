package app.report.load

import app.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** R8 holder of coroutine and day functions (game 2). */
object ReportLoad {
    /** kotlinx.coroutines launch with Kotlin defaults (launch$default): a null argument is the default. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** kotlinx-datetime Clock.System.now(). */
    @JvmStatic
    fun now(): Instant = Analytics.now()

    /** The start of [instant]'s day in the system time zone. */
    @JvmStatic
    fun dayOf(instant: Instant): Instant = Analytics.startOfDay(instant)
}
