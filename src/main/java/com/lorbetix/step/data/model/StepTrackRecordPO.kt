package com.lorbetix.step.data.model

/** One row of steps_track_record: the steps of one local clock hour. */
data class StepTrackRecordPO(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val stepCount: Int,
)
