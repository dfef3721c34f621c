package common

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Static holder of the steps/sign-in time state (R8 name). */
object Serializer {
    /** kotlinx.datetime Clock.System.now(). */
    @JvmStatic
    fun now(): Instant = Clock.System.now()

    /** The state kept for a reading of the clock: the reading as it is (as u3174_2.ᐭ). */
    @JvmStatic
    fun await(now: Instant): Instant = now
}
