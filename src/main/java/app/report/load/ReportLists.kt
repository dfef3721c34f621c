/*
 * Turns the measure the user picked into the mode each chart expects. It then passes the report
 * data, step length, weight and unit to the day, week and month charts. The day and week charts
 * take an AxisRange whose names do not match the measure, and each chart maps it differently. The
 * month chart takes a ReportStat with the same name as the measure. Period changes go back to the
 * caller through onPeriodChange. The week chart's callback is first turned into a WeekRangeAction.
 * The option enums each hold one value and only exist to keep the call signatures.
 */
package app.report.load

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.report.DayReportChart
import app.report.MonthReportChart
import app.report.WeekRangeAction
import app.report.WeekReportContent
import app.stats.AxisRange
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.DayReportsData
import com.lorbetix.step.data.pojo.MonthReportsData
import com.lorbetix.step.data.pojo.WeekReportsData
import kotlinx.datetime.Instant
import stats.ReportStat

// Display options that ReportsScreenLambda hands to the three lists. Each list has one look, so
// only the values used there exist and the lists do not read them.

/** Digits of the numbers shown. */
internal enum class CronoNumeralLocale { Global }

/** Precision of the numbers shown. */
internal enum class StepDigitPrecision { Base }

/** The span one chart covers. */
internal enum class MeasurementTimeframe { SingleDay, FullSpan }

/** The calendar of the chart's x axis. */
internal object FixedEpochTimeRegion

/** How the chart joins its points. */
internal enum class StepChartTypeMode { Contiguous }

/** How a walking time is written. */
internal enum class TimeDisplayFormatMode { HoursMinutes }

/** What one chart point stands for. */
internal enum class StepRateTypeMode { DataPoints }

/** The title above one report. */
@Composable
internal fun SectionHeader(title: String) {
    // The title is bold 18 sp text with 16 dp padding on the left and right, so it lines up with
    // the content inside the charts.
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
}

/** The day report: hourly steps of one day (or what they give in [metricRateState]). */
@Composable
internal fun DayReportList(
    dayReportsData: DayReportsData,
    numeralLocale: CronoNumeralLocale,
    metricRateState: MetricRateState,
    metricDigitPrecision: StepDigitPrecision,
    periodChangeConfig: MeasurementTimeframe,
    calendarRegion: FixedEpochTimeRegion,
    metricChartType: StepChartTypeMode,
    timeDisplayFormat: TimeDisplayFormatMode,
    measurementUnit: MeasurementUnit,
    stepLengthCm: Float,
    weightKg: Float,
    onPeriodChange: (date: Instant) -> Unit,
) {
    // DayReportChart scales distance (its MONTH mode) by the step length and calories (its WEEK mode) by the weight.
    val axisRange = when (metricRateState) {
        MetricRateState.Steps -> AxisRange.DAY
        MetricRateState.Calories -> AxisRange.WEEK
        MetricRateState.Distance -> AxisRange.MONTH
        // Walking time uses the DURATION mode in both the day and the week chart, so it is the one
        // measure whose AxisRange is the same in both.
        MetricRateState.Time -> AxisRange.DURATION
    }
    // The callback is passed straight through. The day chart reports one Instant, and that goes
    // back to the caller unchanged.
    DayReportChart(dayReportsData, stepLengthCm, weightKg, axisRange, measurementUnit, onPeriodChange)
}

/** The week report: the day totals of one Sunday-first week; the arrows move it by a week. */
@Composable
internal fun WeekReportList(
    weekReportsData: WeekReportsData,
    numeralLocale: CronoNumeralLocale,
    rsm: MetricRateState,
    metricDigitPrecision: StepDigitPrecision,
    metricRateType: StepRateTypeMode,
    measurementTimeframe: MeasurementTimeframe,
    chronRegion: FixedEpochTimeRegion,
    metricUnitType: StepChartTypeMode,
    timeDisplayFormat: TimeDisplayFormatMode,
    measurementUnit: MeasurementUnit,
    yAxisGridLines: Int,
    stepLengthCm: Float,
    weightKg: Float,
    onPeriodChange: (firstDate: Instant, lastDate: Instant) -> Unit,
) {
    // WeekReportContent plots calories in its DAY mode, distance in WEEK and plain steps in MONTH.
    val range = when (rsm) {
        // This mapping is not the one the day chart uses. For example, Calories becomes WEEK in
        // DayReportList but DAY here. Change each table only to match its own chart, never to make
        // the two tables agree.
        MetricRateState.Steps -> AxisRange.MONTH
        MetricRateState.Calories -> AxisRange.DAY
        MetricRateState.Distance -> AxisRange.WEEK
        MetricRateState.Time -> AxisRange.DURATION
    }
    // The chart calls back with the week it shows and a forward flag. The week is cast to
    // WeekReportsData, and the cast throws if it is anything else. A forward value of true gives
    // 1, and false or null gives 0. A new WeekRangeAction is built and invoked right away on every
    // arrow press.
    WeekReportContent(weekReportsData, stepLengthCm, weightKg, range, measurementUnit, { week, forward ->
        WeekRangeAction(onPeriodChange, week as WeekReportsData, if (forward == true) 1 else 0).invoke()
    })
}

/** The month report: the day totals of one month; the arrows move it by a month. */
@Composable
internal fun MonthReportList(
    monthReportsData: MonthReportsData,
    numeralLocale: CronoNumeralLocale,
    rsm: MetricRateState,
    metricDigitPrecision: StepDigitPrecision,
    metricRateType: StepRateTypeMode,
    measurementTimeframe: MeasurementTimeframe,
    chronRegion: FixedEpochTimeRegion,
    metricUnitType: StepChartTypeMode,
    timeDisplayFormat: TimeDisplayFormatMode,
    measurementUnit: MeasurementUnit,
    stepLengthCm: Float,
    weightKg: Float,
    onPeriodChange: (date: Instant) -> Unit,
) {
    // The month chart has a ReportStat for each measure with the same name, so this mapping is one
    // to one and swaps nothing.
    val stat = when (rsm) {
        MetricRateState.Steps -> ReportStat.Steps
        MetricRateState.Calories -> ReportStat.Calories
        MetricRateState.Distance -> ReportStat.Distance
        MetricRateState.Time -> ReportStat.Time
    }
    // The month chart gets onPeriodChange directly, with the same single-Instant signature as the
    // day chart.
    MonthReportChart.ShowMonthReportChart(monthReportsData, stepLengthCm, weightKg, stat, measurementUnit, onPeriodChange)
}
