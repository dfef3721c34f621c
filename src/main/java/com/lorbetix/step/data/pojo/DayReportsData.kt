/*
 * Holds one instant together with a list of StepsTrackRecord values.
 */
package com.lorbetix.step.data.pojo

import u1fa3.u3590

data class DayReportsData(
    val instant: u3590,
    val stepsTrackRecords: List<StepsTrackRecord>,
)
