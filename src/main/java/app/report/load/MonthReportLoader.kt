/*
 * Collects today's day report, the current week's half-day steps and the month's hourly steps from
 * the steps repository. It combines them with the step length, body weight and measurement unit
 * settings into a ReportChartBuilder, and passes that with the store receiver to 㓧.
 */
package app.report.load

import app.proxy.CoroutineHelper
import app.report.ReportChartBuilder
import calendar.Analytics
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.MonthReportsData
import com.lorbetix.step.data.pojo.WeekReportsData
import app.jvm.㓧
import time.ZoneProvider

internal suspend fun app.store.StoreSyntax.MonthReportLoader(
    repository: SettingsViewModel
) {
    val zoneId = ZoneProvider.current()
    val today = Analytics.now()
    val dayValue = repository.stepsRepo.getDayReport(today)
    val weekStart = Analytics.startOfWeek(today, zoneId)
    val lastDay = Analytics.endOfWeek(today, zoneId)
    // Both week bounds are cut to the start of their day in the same zone before they go into
    // WeekReportsData.
    val weekStartDay = CoroutineHelper.toStartOfDay(weekStart, zoneId)
    val weekLastDay = CoroutineHelper.toStartOfDay(lastDay, zoneId)
    val weekSteps = repository.stepsRepo.getHalfDaySteps(today)
    val weekReportsData = WeekReportsData(weekStartDay, weekLastDay, weekSteps)
    val monthStartDate = Analytics.startOfMonth(today, zoneId)
    val monthSteps2 = repository.stepsRepo.getHourlySteps(today)
    val monthReportsData = MonthReportsData(monthStartDate, monthSteps2)
    val stepLength = repository.settings.stepLengthCm
    val bodyWeightKg = repository.settings.bodyWeightKg
    val measureUnit = repository.settings.measurementUnit
    // If no measurement unit is set, Imperial is used.
    val unit = measureUnit ?: MeasurementUnit.Imperial
    val item = ReportChartBuilder(
        dayValue, weekReportsData,
        monthReportsData, stepLength,
        bodyWeightKg, unit
    )
    㓧(this, item)
}
