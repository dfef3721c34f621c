/*
 * Renders one month's step report as a Compose card: a header with the total and average for the
 * chosen statistic, a month selector, and a bar chart hosted in a View-based ChartView. Every
 * figure starts as a raw step count and is converted by StepConverter according to the ReportStat
 * passed in. The chart view is created by AndroidView and kept in remembered state, so axis and
 * data setup only runs on compositions after the view exists. The month buttons hand a shifted
 * month instant back to the caller through onMonthReportChange.
 */
package app.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.locale.LocaleNames
import chartdata.StepsChartData
import chartdata.StepsDataSet
import chartview.ChartView
import com.lorbetix.step.R
import com.lorbetix.step.androidplatform.StepConverter
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.DayStepsData
import com.lorbetix.step.data.pojo.MonthReportsData
import com.github.mikephil.charting.data.Entry
import dates.monthStart
import durations.toTimeText
import java.time.format.TextStyle
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import app.math.roundTo
import palette.ButtonColors
import shapes.ButtonShapes
import stats.ReportStat
import theme.AppColors

/**
 * Has no instance members; the companion holds the 30-day month list and the composable.
 */
abstract class MonthReportChart {
    companion object {
        // months with 30 days
        @JvmField
        val thirtyDayMonths: List<Int> =
            listOf(4, 6, 9, 11)

        /**
         * Recomputes totals, axis bounds and chart entries from monthReportsData on every
         * composition; only the chart view reference is remembered.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @JvmStatic
        @Composable
        fun ShowMonthReportChart(
            monthReportsData: MonthReportsData,
            inchesInOneMeter: Float,
            stepsInOneKilometer: Float,
            rsm: ReportStat,
            mus: MeasurementUnit,
            onMonthReportChange: (Instant) -> Unit,
            modifier: Modifier = Modifier,
        ) {
            // The average uses integer division and is 0 for an empty month, which avoids dividing
            // by zero; for example, 100 steps over 3 days gives 33. maxSteps is also 0 when there
            // are no days.
            val totalSteps = monthReportsData.dayStepsDataList.sumOf { it.steps }
            val averageSteps =
                if (monthReportsData.dayStepsDataList.isEmpty()) 0 else totalSteps / monthReportsData.dayStepsDataList.size
            val maxSteps = monthReportsData.dayStepsDataList.maxOfOrNull { it.steps } ?: 0
            // Headroom above the tallest bar grows with the digit count of maxSteps: 12345 steps
            // has 5 digits, giving 100 steps.
            val topChartSteps = (maxSteps.toString().length) * 20

            // Despite the names, this pair holds the converted total (first) and the converted
            // average (second). It is used only for the header text, not for any axis.
            val (leftVerticalAxisMinimum, leftVerticalAxisMaximum) =
                when (rsm) {
                    ReportStat.Calories ->
                        StepConverter.caloriesOf(
                            stepsInOneKilometer,
                            totalSteps,
                        ) to
                                StepConverter.caloriesOf(
                                    stepsInOneKilometer,
                                    averageSteps,
                                )
                    ReportStat.Distance ->
                        StepConverter.distanceOf(
                            totalSteps,
                            inchesInOneMeter,
                            mus,
                        ) to
                                StepConverter.distanceOf(
                                    averageSteps,
                                    inchesInOneMeter,
                                    mus,
                                )
                    ReportStat.Steps ->
                        totalSteps.toFloat() to averageSteps.toFloat()
                    ReportStat.Time ->
                        StepConverter.secondsOf(totalSteps) to
                                StepConverter.secondsOf(averageSteps)
                }

            // The first element is the converted maximum day and the second the converted
            // headroom; the left axis maximum is their sum. For Calories, an extra 10 is added to
            // the headroom after conversion.
            val (rightVerticalAxisMinimum, rightVerticalAxisMaximum) =
                when (rsm) {
                    ReportStat.Calories ->
                        StepConverter.caloriesOf(
                            stepsInOneKilometer,
                            maxSteps,
                        ) to
                                (StepConverter.caloriesOf(
                                    stepsInOneKilometer,
                                    topChartSteps,
                                ) + 10f)
                    ReportStat.Distance ->
                        StepConverter.distanceOf(
                            maxSteps,
                            inchesInOneMeter,
                            mus,
                        ) to
                                StepConverter.distanceOf(
                                    topChartSteps,
                                    inchesInOneMeter,
                                    mus,
                                )
                    ReportStat.Steps ->
                        maxSteps.toFloat() to topChartSteps.toFloat()
                    ReportStat.Time ->
                        StepConverter.secondsOf(maxSteps) to
                                StepConverter.secondsOf(topChartSteps)
                }

            // There is one bar per day: x is the day's epoch seconds as a float and y is that
            // day's steps converted to the selected statistic. The x-axis bounds below must
            // therefore also be epoch seconds.
            val dayEntries: List<Entry> =
                monthReportsData.dayStepsDataList.map { stepData: DayStepsData ->
                    Entry(
                        stepData.dayInstant.epochSeconds.toFloat(),
                        when (rsm) {
                            ReportStat.Calories ->
                                StepConverter.caloriesOf(
                                    stepsInOneKilometer,
                                    stepData.steps,
                                )
                            ReportStat.Distance ->
                                StepConverter.distanceOf(
                                    stepData.steps,
                                    inchesInOneMeter,
                                    mus,
                                )
                            ReportStat.Steps ->
                                stepData.steps.toFloat()
                            ReportStat.Time ->
                                StepConverter.secondsOf(stepData.steps)
                        },
                    )
                }

            // Bars get rounded corners, no value labels, and the theme's bar colour converted to
            // an ARGB int for the View-based chart.
            val dataSet: StepsDataSet =
                StepsDataSet(dayEntries).apply {
                    cornerRadius = 4
                    drawValues = false
                    setColor(AppColors.chartBar.toArgb())
                    applyDefaults()
                }
            // prepare is called on the freshly built data before it is handed to the chart.
            val chartData: StepsChartData = StepsChartData(dataSet).apply { prepare() }

            // Holds the ChartView created by the AndroidView factory; it starts as null and
            // survives recomposition.
            val chart: MutableState<ChartView?> = remember { mutableStateOf(null) }

            // This block is skipped on the first composition because the view does not exist yet.
            // Once the factory writes the view into this state, the read here triggers a
            // recomposition and the block applies the current month's axes and data. It then runs
            // again on every later recomposition.
            chart.value?.apply {
                axisLeft.apply {
                    valueFormatter =
                        when (rsm) {
                            // Calories and Distance share the decimal formatter; Time and Steps
                            // each get their own.
                            ReportStat.Time -> TimeValueFormatter
                            ReportStat.Steps -> StepsValueFormatter
                            else -> DecimalValueFormatter
                        }
                    // Worked example for Steps with maxSteps 12345: the maximum becomes 12345 +
                    // 100 = 12445.
                    setMaximum(rightVerticalAxisMinimum + rightVerticalAxisMaximum)
                    // lower bound just below zero: 1% of the maximum, or -0.001 for small maxima
                    val axisMaximum = maximum
                    // With a maximum of 12445, the minimum becomes -124.45; a maximum of 0.5 gives
                    // -0.001 instead.
                    setMinimum(
                        if (axisMaximum >= 1.0f) {
                            -(axisMaximum * 0.01f)
                        } else {
                            -0.001f
                        }
                    )
                }
                xAxis.apply {
                    // The month is read in the system default time zone, the same zone used for
                    // both axis bounds.
                    val month =
                        monthReportsData.monthInstant.toLocalDateTime(TimeZone.currentSystemDefault()).month
                    valueFormatter = DayAxisFormatter(month)
                    // The axis starts at the first moment of the month in the system zone, in the
                    // same epoch-second units as the entries.
                    setMinimum(
                        monthStart(monthReportsData.monthInstant, TimeZone.currentSystemDefault())
                            .epochSeconds.toFloat()
                    )
                    // The end point is monthInstant plus one calendar month. For January (value
                    // 1), 86400 seconds are then subtracted; for April (value 4), nothing is
                    // subtracted.
                    val nextMonth =
                        monthReportsData.monthInstant.plus(
                            DateTimePeriod(months = 1),
                            TimeZone.currentSystemDefault(),
                        ).epochSeconds.toFloat()
                    // x values are epoch seconds; months other than the 30-day ones end one day earlier
                    setMaximum(nextMonth - (if (thirtyDayMonths.contains(month.value)) 0 else 86400))
                }
                // The new data is set, the chart is notified of the change, and the view is
                // invalidated so it redraws with the axes configured above.
                setData(chartData)
                notifyDataChanged()
                invalidate()
            }

            Box(modifier = modifier) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(id = R.string.text_month),
                            modifier = Modifier.weight(1f),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )

                        // Time values are cut to whole seconds before formatting, Steps to whole
                        // counts, and other statistics are rounded to 3 decimals with roundTo.
                        kotlin.run {
                            val (left, right) =
                                when (rsm) {
                                    ReportStat.Time -> {
                                        leftVerticalAxisMinimum.toInt().toDuration(DurationUnit.SECONDS)
                                            .toTimeText() to
                                                leftVerticalAxisMaximum.toInt().toDuration(DurationUnit.SECONDS)
                                                    .toTimeText()
                                    }
                                    ReportStat.Steps ->
                                        leftVerticalAxisMinimum.toInt().toString() to
                                                leftVerticalAxisMaximum.toInt().toString()
                                    else ->
                                        leftVerticalAxisMinimum.roundTo(3).toString() to
                                                leftVerticalAxisMaximum.roundTo(3).toString()
                                }
                            val totalLabel = stringResource(R.string.text_total)
                            val avgLabel = stringResource(R.string.text_avg)
                            // For Steps with a total of 310000 and an average of 10000, this shows
                            // the total label with 310000 and then the average label with 10000,
                            // separated by four spaces.
                            Text(
                                text = "$totalLabel: $left    $avgLabel: $right",
                            )
                        }
                    }
                    Column(
                        modifier = Modifier.background(AppColors.selectorBackground),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Left arrow: kind 0 makes the action step one month back from
                            // monthReportsData.monthInstant.
                            Surface(
                                onClick = MonthSelectionAction(onMonthReportChange, monthReportsData, 0),
                                shape = ButtonShapes.selector,
                                color = ButtonColors.selector,
                            ) {
                                Text(
                                    text = "\u203F",
                                    fontSize = 14.sp,
                                )
                            }
                            // The month name comes from LocaleNames in full style for the device's
                            // default locale.
                            Text(
                                text =
                                LocaleNames.getMonthName(
                                    monthReportsData.monthInstant
                                        .toLocalDateTime(TimeZone.currentSystemDefault())
                                        .month,
                                    TextStyle.FULL,
                                    Locale.getDefault(),
                                ),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            // Right arrow: kind 1 steps one month forward; the same glyph is
                            // reused and rotated 180 degrees.
                            Surface(
                                onClick = MonthSelectionAction(onMonthReportChange, monthReportsData, 1),
                                shape = ButtonShapes.selector,
                                color = ButtonColors.selector,
                            ) {
                                Text(
                                    text = "\u203F",
                                    modifier =
                                    Modifier
                                        .graphicsLayer(rotationZ = 180f),
                                    fontSize = 14.sp,
                                )
                            }
                        }
                        // The factory runs when the view is first created and stores it into
                        // chart, so the setup block above can reach it; the chart's height is
                        // fixed at 200 dp.
                        AndroidView(
                            factory = { ctx ->
                                ChartView(ctx).apply {
                                    chart.value = this
                                }
                            },
                            modifier =
                            Modifier
                                .height(200.dp)
                                .padding(4.dp),
                        )
                    }
                }
            }
        }
    }
}
