package com.lorbetix.step.androidplatform

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Time helpers of the sign-in and steps flows. */
object AsyncUtils {
    /** The current instant (Clock.System.now()). */
    suspend fun awaitLatest(): Instant = Clock.System.now()
}
