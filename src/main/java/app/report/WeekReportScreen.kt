/*
 * Shows one week of daily step counts as a summary header, a week navigator and a line chart.
 * WeekReportContent converts each day's steps according to the selected range mode and places each
 * day on the chart at its epoch second. It derives a total, an average and an upper y bound
 * through the same conversion. The MPAndroidChart view is built once in the AndroidView factory
 * and kept in remembered state; each later composition reconfigures that same view and swaps in
 * freshly built data. The arrows hand the current week data back through onWeekReportChange with a
 * direction flag.
 */
package app.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorbetix.step.R
import app.proxy.CoroutineHelper
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.WeekReportsData
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import action.BinaryAction
import app.report.IntegerValueFormatter as StepCountAxisFormatter
import app.format.formatDate
import app.report.DecimalValueFormatter as DecimalAxisFormatter
import app.report.DurationValueFormatter as DurationAxisFormatter
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.math.roundTo
import palette.ButtonBackground
import app.stats.AxisRange as WeekRangeAction
import theme.ChartColor
import theme.SectionBackground
import timeformat.formatDuration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * rsm picks how step counts are converted: DAY uses scale, WEEK uses axisRange and mus, MONTH
 * keeps raw counts, and any other value, including DURATION, takes the one-argument conversion.
 * The same choice is repeated for the axis bounds and for every entry, so they share one unit.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WeekReportContent(
    weekReportsData: WeekReportsData,
    axisRange: Float,
    scale: Float,
    rsm: WeekRangeAction,
    mus: MeasurementUnit,
    onWeekReportChange: BinaryAction,
    modifier: Modifier = Modifier,
) {
    // Sum over all days; zero for an empty list.
    val total = weekReportsData.dayStepsDataList.sumOf { it.steps }
    
    // The average is an integer and truncated: seven days totalling 50000 give 7142. The empty
    // check avoids dividing by zero and yields 0.
    val avgSteps = if (weekReportsData.dayStepsDataList.isEmpty()) {
        0
    } else {
        weekReportsData.dayStepsDataList.sumOf { it.steps } / weekReportsData.dayStepsDataList.size
    }
    // The highest single day, or 0 with no days. A best day of 12345 steps has five digits, giving
    // 100 steps of headroom below. With no days, "0" still counts as one digit, so the headroom is
    // 20.
    val maxSteps = weekReportsData.dayStepsDataList.maxOfOrNull { it.steps } ?: 0
    // Extra axis headroom derived from the digit count of the highest day
    val maxScaledSteps = maxSteps.toString().length * 20

    // The first element carries the converted total and the second the converted average; both are
    // used only for the header text, not the chart.
    val (minYValue, maxYValue) = when (rsm) {
        WeekRangeAction.DAY -> Pair(
            CoroutineHelper.scaleSteps(scale, total),
            CoroutineHelper.scaleSteps(scale, avgSteps),
        )
        WeekRangeAction.WEEK -> Pair(
            CoroutineHelper.scaleSteps(total, axisRange, mus),
            CoroutineHelper.scaleSteps(avgSteps, axisRange, mus),
        )
        WeekRangeAction.MONTH -> Pair(total.toFloat(), avgSteps.toFloat())
        else -> Pair(
            CoroutineHelper.scaleSteps(total),
            CoroutineHelper.scaleSteps(avgSteps),
        )
    }

    // The converted highest day and the converted headroom; their sum becomes the left axis
    // maximum. In DAY mode one extra unit is added to the headroom.
    val (minRange, maxRange) = when (rsm) {
        WeekRangeAction.DAY -> Pair(
            CoroutineHelper.scaleSteps(scale, maxSteps),
            1 + CoroutineHelper.scaleSteps(scale, maxScaledSteps),
        )
        WeekRangeAction.WEEK -> Pair(
            CoroutineHelper.scaleSteps(maxSteps, axisRange, mus),
            CoroutineHelper.scaleSteps(maxScaledSteps, axisRange, mus),
        )
        WeekRangeAction.MONTH -> Pair(maxSteps.toFloat(), maxScaledSteps.toFloat())
        else -> Pair(CoroutineHelper.scaleSteps(maxSteps), CoroutineHelper.scaleSteps(maxScaledSteps))
    }

    // Each day becomes one point whose x is its instant in epoch seconds, matching the x axis
    // bounds, and whose y is converted with the same rsm branch as the bounds.
    val entries = weekReportsData.dayStepsDataList.mapIndexed { _, day ->
        val convertedSteps = when (rsm) {
            WeekRangeAction.DAY -> {
                CoroutineHelper.scaleSteps(scale, day.steps)
            }
            WeekRangeAction.WEEK -> {
                CoroutineHelper.scaleSteps(day.steps, axisRange, mus)
            }
            WeekRangeAction.MONTH -> {
                day.steps.toFloat()
            }
            else -> {
                CoroutineHelper.scaleSteps(day.steps)
            }
        }

        Entry(
            day.dayInstant.epochSeconds.toFloat(),
            convertedSteps
        )
    }

    // Draws a smoothed curve with no point markers or value labels.
    val dataSet = LineDataSet(entries, "").apply {
        mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        setDrawValues(false)
        color = ChartColor.toArgb()
        setDrawCircles(false)
    }

    val barData = LineData(dataSet).apply {
        setDrawValues(false)
    }

    // Holds the view created by the factory so later compositions can reconfigure it. It is null
    // until the chart has been created, so the first composition skips the update block.
    var chart by remember { mutableStateOf<LineChart?>(null) }

    val currentChart = chart
    // The AndroidView factory runs only once, so later changes in data, rsm or ranges reach the
    // chart only through this block.
    if (currentChart != null) {
        val axisLeft = currentChart.axisLeft
        // DURATION values get the duration formatter, MONTH whole step counts, and every other
        // mode decimals.
        axisLeft.valueFormatter = when (rsm) {
            WeekRangeAction.DURATION -> DurationAxisFormatter
            WeekRangeAction.MONTH -> StepCountAxisFormatter
            else -> DecimalAxisFormatter
        }
        axisLeft.axisMaximum = minRange + maxRange
        val axisMax = axisLeft.axisMaximum
        // Puts the axis floor slightly below zero, at 1% of the maximum: a maximum of 12000 gives
        // -120. A maximum under 1 uses a fixed -0.001 instead.
        axisLeft.axisMinimum = if (axisMax >= 1f) -(axisMax * 0.01f) else -0.001f
        val xAxis = currentChart.xAxis
        // The x axis runs on epoch seconds, starting at the week's start instant.
        xAxis.axisMinimum = weekReportsData.weekStartDayInstant.epochSeconds.toFloat()
        // Six days in seconds after the week start
        xAxis.axisMaximum = xAxis.axisMinimum + 518400
        // Day labels are computed relative to the week start seconds passed here.
        xAxis.valueFormatter = WeekDayAxisFormatter(weekReportsData.weekStartDayInstant.epochSeconds)
        weekReportsData.weekEndDayInstant.epochSeconds
        // Assigns the newly built data; notifyDataSetChanged makes the chart recompute from it,
        // and invalidate redraws the view.
        currentChart.data = barData
        currentChart.notifyDataSetChanged()
        currentChart.invalidate()
    }

    // DURATION treats the converted values as seconds, so 3661 becomes the Duration 1h 1m 1s
    // before formatDuration renders it. MONTH drops the fraction, and the other modes pass through
    // roundTo(3).
    val (targetValue, avgValue) = when(rsm) {
        WeekRangeAction.DURATION -> {
            val targetFormatted = formatDuration(minYValue.toInt().toDuration(DurationUnit.SECONDS))
            val avgFormatted = formatDuration(maxYValue.toInt().toDuration(DurationUnit.SECONDS))

            Pair(targetFormatted.toString(), avgFormatted.toString())
        }
        WeekRangeAction.MONTH -> Pair(minYValue.toInt().toString(), maxYValue.toInt().toString())
        else -> Pair(minYValue.roundTo(3).toString(), maxYValue.roundTo(3).toString())
    }

    // Labels come from string resources; the four spaces separate the total from the average on
    // one line.
    val totalText = stringResource(R.string.text_total) + ": $targetValue    " +
        stringResource(R.string.text_avg) + ": $avgValue"

    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Header text
                Text(
                    text = stringResource(R.string.text_week),
                    modifier = Modifier.weight(1f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // The header line shows the total and average built above.
                Text(totalText)
            }

            Column(modifier = Modifier.background(SectionBackground)) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Previous week: passes the current week data with false, while the right
                    // arrow below passes true.
                    Surface(
                        onClick = { onWeekReportChange(weekReportsData, false) },
                        shape = CircleShape,
                        color = ButtonBackground
                    ) {
                        Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                    }

                    // Dates are converted in the device's current time zone, while the chart's x
                    // axis uses raw epoch seconds.
                    val weekStart = weekReportsData.weekStartDayInstant.toLocalDateTime(TimeZone.currentSystemDefault())
                    val weekEnd = weekReportsData.weekEndDayInstant.toLocalDateTime(TimeZone.currentSystemDefault())
                    Text(
                        text = "${formatDate(weekStart)} - ${formatDate(weekEnd)}",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Surface(
                        onClick = { onWeekReportChange(weekReportsData, true) },
                        shape = CircleShape,
                        color = ButtonBackground
                    ) {
                        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                    }
                }

                // The factory sets only the axis formatter, the bounds and the data. The y
                // minimum, the x label formatter and the redraw come from the update block once
                // chart holds this view.
                AndroidView(
                    factory = { ctx ->
                        LineChart(ctx).also { view ->
                            view.axisLeft.valueFormatter = when (rsm) {
                                WeekRangeAction.DURATION -> DurationAxisFormatter
                                WeekRangeAction.MONTH -> StepCountAxisFormatter
                                else -> DecimalAxisFormatter
                            }
                            view.axisLeft.axisMaximum = minRange + maxRange
                            view.xAxis.axisMinimum = weekReportsData.weekStartDayInstant.epochSeconds.toFloat()
                            view.xAxis.axisMaximum = view.xAxis.axisMinimum + 518400
                            view.data = barData
                            // Storing the view in state is what gives later compositions access to
                            // it.
                            chart = view
                        }
                    },
                    modifier = Modifier
                        .height(200.dp)
                        .padding(horizontal = 4.dp)
                )
            }
        }
    }
}
