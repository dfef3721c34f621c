/*
 * Groups a list of DayStepsData under a single month instant.
 */
package com.lorbetix.step.data.pojo

import u1fa3.u3590

data class MonthReportsData(
    val monthInstant: u3590,
    val dayStepsDataList: List<DayStepsData>,
)
