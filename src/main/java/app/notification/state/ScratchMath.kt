package app.notification.state

import kotlin.time.Duration

object ScratchMath {
    /** kotlinx.coroutines.delay(Duration). */
    suspend fun delay(duration: Duration) = kotlinx.coroutines.delay(duration)
}
