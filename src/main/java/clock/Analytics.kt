package clock

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Time functions of kotlinx-datetime. */
object Analytics {
    /** Clock.System.now. */
    fun now(): Instant = Clock.System.now()
}
