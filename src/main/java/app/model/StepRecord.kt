package app.model

import kotlinx.datetime.Instant

/** A stored step count at an instant (the step-records table's row: id, instant, steps). */
data class StepRecord(val id: Long, val instant: Instant, val steps: Int)
