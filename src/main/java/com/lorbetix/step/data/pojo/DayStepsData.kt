/*
 * Immutable value pairing a day instant with a step count.
 */
package com.lorbetix.step.data.pojo

import u1fa3.u3590

data class DayStepsData(
    val dayInstant: u3590,
    val steps: Int,
)
