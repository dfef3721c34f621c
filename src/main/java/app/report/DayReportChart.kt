/*
 * Draws one day's step records as a line chart, with a header that shows the total and the
 * average, and arrows that ask the caller for the previous or next day. Each step count is first
 * converted into a plotted value according to rsm through ReportChartPopulator, then wrapped in a
 * LineDataSet. AndroidView creates the LineChart view once and stores it in remembered state. Each
 * later recomposition then reconfigures that stored chart with the current axes and data.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.format.formatDate
import app.math.roundTo
import app.stats.AxisRange
import app.theme.ChartBackgroundColor
import app.theme.ChartLineColor
import app.util.TypeUtils
import com.lorbetix.step.R
import app.report.ReportChartPopulator
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.DayReportsData
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DayReportChart(
    dayReportsData: DayReportsData,
    elevationMeters: Float,
    heightMeters: Float,
    rsm: AxisRange,
    mus: MeasurementUnit,
    onDayReportChange: (Instant) -> Unit,
    modifier: Modifier = Modifier
) {
    // Sum of steps over all records; an empty list gives 0.
    val totalSteps = dayReportsData.stepsTrackRecords.sumOf { it.steps }
    // Integer division truncates the mean, so 10 steps over 3 records gives 3; the empty check
    // avoids dividing by zero and yields 0.
    val averageSteps = if (dayReportsData.stepsTrackRecords.isEmpty()) 0
    else totalSteps / dayReportsData.stepsTrackRecords.size

    // Largest single record, or 0 when there are no records, so the axis scaling below still has a
    // number to work with.
    val maxSteps = (dayReportsData.stepsTrackRecords.maxOfOrNull { it.steps } ?: 0)
    // Headroom grows with the digit count of the peak: 12345 steps has 5 digits and gives 100,
    // which then passes through the same per-rsm scaling as the data.
    val dynamicLabelWidth = maxSteps.toString().length * 20

    // The header figures use the same per-rsm conversion as the plotted points, so the total and
    // average match the chart's units; only DAY keeps raw step counts.
    val (totalValue, averageValue) = when (rsm) {
        AxisRange.WEEK -> Pair(
            ReportChartPopulator.scaleWeek(heightMeters, totalSteps),
            ReportChartPopulator.scaleWeek(heightMeters, averageSteps)
        )
        AxisRange.MONTH -> Pair(
            ReportChartPopulator.scaleMonth(totalSteps, elevationMeters, mus),
            ReportChartPopulator.scaleMonth(averageSteps, elevationMeters, mus)
        )
        AxisRange.DAY -> Pair(totalSteps.toFloat(), averageSteps.toFloat())
        AxisRange.DURATION -> Pair(
            ReportChartPopulator.scaleOther(totalSteps),
            ReportChartPopulator.scaleOther(averageSteps)
        )
    }

    // Highest value plus headroom for the axis labels
    val (maxValue, maxPadding) = when (rsm) {
        // Only WEEK adds a further fixed 0.1 on top of the scaled headroom.
        AxisRange.WEEK -> Pair(
            ReportChartPopulator.scaleWeek(heightMeters, maxSteps),
            ReportChartPopulator.scaleWeek(heightMeters, dynamicLabelWidth) + 0.1f
        )
        AxisRange.MONTH -> Pair(
            ReportChartPopulator.scaleMonth(maxSteps, elevationMeters, mus),
            ReportChartPopulator.scaleMonth(dynamicLabelWidth, elevationMeters, mus)
        )
        AxisRange.DAY -> Pair(maxSteps.toFloat(), dynamicLabelWidth.toFloat())
        AxisRange.DURATION -> Pair(
            ReportChartPopulator.scaleOther(maxSteps),
            ReportChartPopulator.scaleOther(dynamicLabelWidth)
        )
    }

    // Each record becomes one point: x is its instant in epoch seconds, matching the x-axis window
    // set below, and y uses the same per-rsm conversion as the totals.
    val dayReportLineData = dayReportsData.stepsTrackRecords.map { record ->
        val y = when (rsm) {
            AxisRange.WEEK -> ReportChartPopulator.scaleWeek(heightMeters, record.steps)
            AxisRange.MONTH -> ReportChartPopulator.scaleMonth(record.steps, elevationMeters, mus)
            AxisRange.DAY -> record.steps.toFloat()
            AxisRange.DURATION -> ReportChartPopulator.scaleOther(record.steps)
        }
        val entry = Entry(record.instant.epochSeconds.toFloat(), y)
        entry.toString()
        entry
    }

    // Smoothed horizontal bezier line with no point markers and no value labels; the empty label
    // string leaves the legend entry without text.
    val dataSet = LineDataSet(dayReportLineData, "")
    dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
    dataSet.setDrawCircles(false)
    dataSet.color = ChartLineColor.toArgb()
    dataSet.setDrawValues(false)
    val lineData = LineData(dataSet)
    lineData.setDrawValues(false)

    // Holds the view created by the AndroidView factory; the factory's write to it triggers the
    // recomposition in which the block below first runs.
    val chartState = remember { mutableStateOf<LineChart?>(null) }
    val chart = chartState.value
    // On the first composition chart is null and only the factory's setup applies. After that,
    // every recomposition reapplies the formatter, bounds and data, so changes to dayReportsData
    // or rsm reach the existing view.
    if (chart != null) {
        val axisLeft = chart.axisLeft
        // The formatter follows rsm: DURATION and DAY each have their own, and every other range
        // uses the decimal one.
        axisLeft.valueFormatter = when (rsm) {
            AxisRange.DURATION -> DurationValueFormatter
            AxisRange.DAY -> IntegerValueFormatter
            else -> DecimalValueFormatter
        }
        axisLeft.axisMaximum = maxValue + maxPadding
        val axisMax = axisLeft.axisMaximum
        // Puts the floor slightly below zero so that a line at zero sits above the bottom edge: a
        // maximum of 200 gives -2, while maxima under 1 get a fixed -0.001 instead of one percent
        // of their value.
        axisLeft.axisMinimum = if (axisMax >= 1.0f) -(axisMax * 0.01f) else -0.001f
        val xAxis = chart.xAxis
        // The x window spans exactly 86400 seconds from the start of the reported day, so that
        // day's points fill the width and the hour formatter counts from the same start.
        xAxis.axisMinimum = TypeUtils.startOfDay(dayReportsData.instant).epochSeconds.toFloat()
        xAxis.axisMaximum = xAxis.axisMinimum + 86400
        xAxis.valueFormatter = HourAxisFormatter(TypeUtils.startOfDay(dayReportsData.instant).epochSeconds)
        TypeUtils.startOfDay(dayReportsData.instant).epochSeconds
        // Assigning data, then calling notifyDataSetChanged and invalidate, makes the chart
        // recompute its ranges and redraw with the new entries.
        chart.data = lineData
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.text_day),
                    modifier = Modifier.weight(1f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // DURATION treats values as seconds, so 5400 shows as 1h 30m; DAY shows whole
                // numbers; all other ranges are rounded with roundTo(3).
                val (totalText, averageText) = when (rsm) {
                    AxisRange.DURATION -> Pair(
                        totalValue.toInt().toDuration(DurationUnit.SECONDS).toString(),
                        averageValue.toInt().toDuration(DurationUnit.SECONDS).toString()
                    )
                    AxisRange.DAY -> Pair(totalValue.toInt().toString(), averageValue.toInt().toString())
                    else -> Pair(totalValue.roundTo(3).toString(), averageValue.roundTo(3).toString())
                }
                val totalLabel = stringResource(id = R.string.text_total)
                val averageLabel = stringResource(id = R.string.text_avg)
                Text(text = "$totalLabel: $totalText    $averageLabel: $averageText")
            }
            Column(modifier = Modifier.background(ChartBackgroundColor)) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Steps back one calendar day in the device time zone; because DateTimePeriod
                    // is applied in that zone, a day across a daylight-saving change is not fixed
                    // at 24 hours.
                    Surface(
                        onClick = {
                            onDayReportChange(
                                dayReportsData.instant.minus(DateTimePeriod(days = 1), TimeZone.currentSystemDefault())
                            )
                        },
                        shape = CircleShape,
                        color = Color.Transparent
                    ) {
                        Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null)
                    }
                    Text(
                        text = formatDate(dayReportsData.instant.toLocalDateTime(TimeZone.currentSystemDefault())),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Surface(
                        onClick = {
                            onDayReportChange(
                                dayReportsData.instant.plus(DateTimePeriod(days = 1), TimeZone.currentSystemDefault())
                            )
                        },
                        shape = CircleShape,
                        color = Color.Transparent
                    ) {
                        Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
                    }
                }
                // The factory runs only when the view is first created, so it captures the values
                // of that composition. The left-axis minimum and the x formatter are left to the
                // block above, which runs once chartState is set.
                AndroidView(
                    factory = { context ->
                        LineChart(context).also { newChart ->
                            newChart.axisLeft.valueFormatter = when (rsm) {
                                AxisRange.DURATION -> DurationValueFormatter
                                AxisRange.DAY -> IntegerValueFormatter
                                else -> DecimalValueFormatter
                            }
                            newChart.axisLeft.axisMaximum = maxValue + maxPadding
                            newChart.xAxis.axisMinimum =
                                TypeUtils.startOfDay(dayReportsData.instant).epochSeconds.toFloat()
                            newChart.xAxis.axisMaximum = newChart.xAxis.axisMinimum + 86400
                            newChart.data = lineData
                            chartState.value = newChart
                        }
                    },
                    modifier = Modifier.height(200.dp).padding(horizontal = 4.dp)
                )
            }
        }
    }
}
