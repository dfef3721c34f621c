/*
 * Lays out three report sections in a spaced column: day, last week and month, each a header
 * followed by its list. All three lists share the numeral locale, digit precision, time region,
 * chart type, time format, unit, step length and weight. Only the data, the timeframe and the
 * period-change callback differ per section. Callbacks are forwarded as they are, so the caller
 * decides what a period change does.
 */
package app.report.load

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.DayReportsData
import com.lorbetix.step.data.pojo.MonthReportsData
import com.lorbetix.step.data.pojo.WeekReportsData
import kotlinx.datetime.Instant

@Composable
internal fun ReportsScreenLambda(
    day: DayReportsData,
    week: WeekReportsData,
    month: MonthReportsData,
    stepLengthCm: Float,
    weightKg: Float,
    rsm: MetricRateState,
    measurementUnit: MeasurementUnit,
    onDayChange: (date: Instant) -> Unit,
    onWeekChange: (firstDate: Instant, lastDate: Instant) -> Unit,
    onMonthChange: (date: Instant) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the outer Box rather than the Column, so the caller's size and
    // placement constraints wrap the whole padded column.
    Box(modifier = modifier) {
        // The 12dp spacing applies between every pair of children, headers included, so each
        // header sits as far from its own list as from the section above it.
        Column(
            modifier = Modifier.padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Day Reports Section
            SectionHeader(
                title = "Day reports"
            )

            // The day list uses the single-day timeframe and takes rsm as metricRateState; its
            // onPeriodChange receives a single date.
            DayReportList(
                dayReportsData = day,
                numeralLocale = CronoNumeralLocale.Global,
                metricRateState = rsm,
                metricDigitPrecision = StepDigitPrecision.Base,
                periodChangeConfig = MeasurementTimeframe.SingleDay,
                calendarRegion = FixedEpochTimeRegion,
                metricChartType = StepChartTypeMode.Contiguous,
                timeDisplayFormat = TimeDisplayFormatMode.HoursMinutes,
                measurementUnit = measurementUnit,
                stepLengthCm = stepLengthCm,
                weightKg = weightKg,
                onPeriodChange = onDayChange,
            )

            // Week Reports Section
            SectionHeader(
                title = "Last week reports",
            )

            // Unlike the other two lists, the week list uses the full-span timeframe and sets
            // yAxisGridLines to 0. Its callback takes both the first and the last date of the
            // range.
            WeekReportList(
                weekReportsData = week,
                numeralLocale = CronoNumeralLocale.Global,
                rsm = rsm,
                metricDigitPrecision = StepDigitPrecision.Base,
                metricRateType = StepRateTypeMode.DataPoints,
                measurementTimeframe = MeasurementTimeframe.FullSpan,
                chronRegion = FixedEpochTimeRegion,
                metricUnitType = StepChartTypeMode.Contiguous,
                timeDisplayFormat = TimeDisplayFormatMode.HoursMinutes,
                measurementUnit = measurementUnit,
                stepLengthCm = stepLengthCm,
                weightKg = weightKg,
                yAxisGridLines = 0,
                onPeriodChange = onWeekChange,
            )

            // Monthly Reports Section
            SectionHeader(
                title = "Monthly reports",
            )

            // The month list also uses the single-day timeframe and takes a one-date callback,
            // like the day list.
            MonthReportList(
                monthReportsData = month,
                numeralLocale = CronoNumeralLocale.Global,
                rsm = rsm,
                metricDigitPrecision = StepDigitPrecision.Base,
                metricRateType = StepRateTypeMode.DataPoints,
                measurementTimeframe = MeasurementTimeframe.SingleDay,
                chronRegion = FixedEpochTimeRegion,
                metricUnitType = StepChartTypeMode.Contiguous,
                timeDisplayFormat = TimeDisplayFormatMode.HoursMinutes,
                measurementUnit = measurementUnit,
                stepLengthCm = stepLengthCm,
                weightKg = weightKg,
                onPeriodChange = onMonthChange,
            )

            // Bottom spacing
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
