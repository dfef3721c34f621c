/*
 * Moves a week's start and end instants together by seven calendar days and passes the new pair to
 * the callback. Because the class implements () -> Unit, it can be handed directly to anything
 * that expects a plain action.
 */
package app.report

import com.lorbetix.step.data.pojo.WeekReportsData
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus

class WeekRangeAction(
    private val callback: (Instant, Instant) -> Unit,
    private val weekReports: WeekReportsData,
    private val direction: Int
) : () -> Unit {
    // 0 shifts the range one week back, any other value one week forward
    override operator fun invoke() {
        when (direction) {
            0 -> {
                // Both ends move by the same period in the device time zone, so the range keeps
                // its length in calendar days even across a daylight-saving change.
                val start = weekReports.weekStartDayInstant
                    .minus(DateTimePeriod(days = 7), TimeZone.currentSystemDefault())
                val end = weekReports.weekEndDayInstant
                    .minus(DateTimePeriod(days = 7), TimeZone.currentSystemDefault())
                callback.invoke(start, end)
            }
            else -> {
                val start = weekReports.weekStartDayInstant
                    .plus(DateTimePeriod(days = 7), TimeZone.currentSystemDefault())
                val end = weekReports.weekEndDayInstant
                    .plus(DateTimePeriod(days = 7), TimeZone.currentSystemDefault())
                callback.invoke(start, end)
            }
        }
    }
}
