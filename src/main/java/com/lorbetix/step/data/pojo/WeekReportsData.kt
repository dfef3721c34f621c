/*
 * Holds start and end day instants with a list of DayStepsData.
 */
package com.lorbetix.step.data.pojo

import u1fa3.u3590

data class WeekReportsData(
    val weekStartDayInstant: u3590,
    val weekEndDayInstant: u3590,
    val dayStepsDataList: List<DayStepsData>,
)
