package com.lorbetix.step.androidplatform

import kotlinx.datetime.Instant

/** kotlinx Instant.epochSeconds, under the R8 name TaobaoInternetTime's fallback calls. */
@Suppress("NonAsciiCharacters")
internal fun Instant.ཙ(): Long = epochSeconds
