package app.report2

import com.lorbetix.step.data.pojo.DayStepsData
import datetime.Instant

/** Today's steps: the records of the day of [instant] summed ([AdConfigRepository.getDaySteps2]). */
suspend fun AdConfigRepository.getDaySteps(instant: Instant): DayStepsData = getDaySteps2(instant)
