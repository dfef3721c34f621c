/*
 * Shows the reports screen from report data, user settings and three period-change callbacks that
 * it gets ready-made. It passes every argument on unchanged to ReportsScreenLambda.
 */
package app.report.load

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.DayReportsData
import com.lorbetix.step.data.pojo.MonthReportsData
import com.lorbetix.step.data.pojo.WeekReportsData
import kotlinx.datetime.Instant

@Composable
internal fun ReportsScreenContent(
    dayReports: DayReportsData,
    weekReports: WeekReportsData,
    monthReports: MonthReportsData,
    stepLengthCm: Float,
    weightKg: Float,
    rsm: MetricRateState,
    measurementUnit: MeasurementUnit,
    onDayChange: (date: Instant) -> Unit,
    onWeekChange: (firstDate: Instant, lastDate: Instant) -> Unit,
    onMonthChange: (date: Instant) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arguments go by position, so this order must match ReportsScreenLambda's parameter list;
    // same-typed swaps would still compile.
    ReportsScreenLambda(
        dayReports,
        weekReports,
        monthReports,
        stepLengthCm,
        weightKg,
        rsm,
        measurementUnit,
        onDayChange,
        onWeekChange,
        onMonthChange,
        modifier
    )
}
