/*
 * Supplies MPAndroidChart value formatters that turn the report axes' Float values into labels:
 * walking time, step counts, decimals, and the day, hour or weekday of an epoch-second x value.
 * Small AxisBase setters sit alongside them. The x formatters measure from a start instant the
 * caller passes, and they round or shift, so the Float's coarse precision does not move a label
 * onto the wrong day or hour.
 */
package app.report

import app.locale.LocaleNames
import app.math.roundTo
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import durations.toTimeText
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Axis labels of a walking time: the value is whole seconds. */
object DurationValueFormatter : ValueFormatter() {
    /**
     * toInt truncates, so 125.9 shows as 125 seconds.
     */
    override fun getFormattedValue(value: Float): String = value.toInt().toDuration(DurationUnit.SECONDS).toTimeText()
}

/** Axis labels of a step count: whole numbers. */
object IntegerValueFormatter : ValueFormatter() {
    /**
     * Truncation, not rounding: 12.9 shows as "12".
     */
    override fun getFormattedValue(value: Float): String = value.toInt().toString()
}

/** Axis labels of calories and distances: two decimals at most. */
object DecimalValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.roundTo(2).toString()
}

/** The month report's name of [DurationValueFormatter]. */
typealias TimeValueFormatter = DurationValueFormatter

/** The month report's name of [IntegerValueFormatter]. */
typealias StepsValueFormatter = IntegerValueFormatter

/**
 * Labels of the month report's x axis (epoch seconds of a day's start): "month/day" in the system
 * time zone. As a Float the start may lie a minute either side of midnight, so the day is read at
 * its noon.
 */
class DayAxisFormatter(private val month: Month) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Suppose a day's start is read as 23:59 on the previous day. Adding 12 h makes it 11:59
        // on the intended day, so dayOfMonth comes out right.
        val day = Instant.fromEpochSeconds(value.toLong() + 12 * 3600).toLocalDateTime(TimeZone.currentSystemDefault()).dayOfMonth
        return "${month.value}/$day"
    }
}

/** Labels of the day report's x axis (epoch seconds): the hour of the day, counted from [dayStart] (0:00 to 24:00). */
class HourAxisFormatter(private val dayStart: Long) : ValueFormatter() {
    /**
     * For example, dayStart plus 7,200 gives 7200 / 3600 = 2, shown as "2:00"; rounding absorbs
     * the Float's error of a few seconds.
     */
    override fun getFormattedValue(value: Float): String = "${((value - dayStart) / 3600).roundToInt()}:00"
}

/** Labels of the week report's x axis (epoch seconds): the short name of the day, counted from [weekStart]. */
class WeekDayAxisFormatter(private val weekStart: Long) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val firstDay = Instant.fromEpochSeconds(weekStart).toLocalDateTime(TimeZone.currentSystemDefault()).date
        // The day offset is rounded, so a 23- or 25-hour day around a clock change still counts as
        // one day.
        return LocaleNames.getShortDayName(firstDay.plus(((value - weekStart) / 86400).roundToInt(), DateTimeUnit.DAY).dayOfWeek)
    }
}

/** AxisBase.setAxisMaximum. */
fun AxisBase.setMaximum(max: Float) {
    // Setting the maximum through the property fixes the top of the axis instead of deriving it
    // from the data.
    axisMaximum = max
}

/** AxisBase.setAxisMinimum. */
fun AxisBase.setMinimum(min: Float) {
    axisMinimum = min
}

/** AxisBase.getAxisMaximum. */
val AxisBase.maximum: Float get() = axisMaximum
