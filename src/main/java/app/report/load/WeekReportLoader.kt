/*
 * Reads half-day steps starting at firstDate, wraps them with both dates in WeekReportsData, and
 * passes a Game2Action holding that and 27 to 㓧.
 */
package app.report.load

import action.Game2Action
import com.lorbetix.step.data.pojo.WeekReportsData
import app.jvm.㓧
import time.Instant

internal suspend fun app.store.StoreSyntax.WeekReportLoader(
    firstDate: Instant,
    lastDate: Instant,
    repository: SettingsViewModel,
) {
    val weekData = repository.stepsTrackRecordRepo.getHalfDaySteps(firstDate)
    val loadValue = WeekReportsData(firstDate, lastDate, weekData)
    㓧(this, Game2Action(loadValue, 27))
}
