package com.lorbetix.step.androidplatform

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** The current instant. */
object CurrentTime {
    /** Clock.System.now. */
    fun now(): Instant = Clock.System.now()
}
