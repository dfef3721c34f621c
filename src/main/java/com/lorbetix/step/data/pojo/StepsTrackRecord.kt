package com.lorbetix.step.data.pojo

import app.steps2.StepsTrackRecordEntity
import u1fa3.u3590

/**
 * Equality covers only instant and steps because no database id is kept, so two records can be
 * equal while stored as separate rows.
 */
data class StepsTrackRecord(
    val instant: u3590,
    val steps: Int,
) {
    // Id 0 lets the database assign a new one on insert.
    fun asStepsTrackRecordEntity() = StepsTrackRecordEntity(
        0L,
        instant,
        steps,
    )
}
