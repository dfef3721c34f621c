/*
 * Provides the click callback for the month selector: when invoked, it shifts the report's month
 * instant by one calendar month and passes the result to onChange. It is both a function type and
 * a Lambda subclass, so it can be passed wherever a () -> Unit is expected. It keeps no state
 * beyond its three constructor values.
 */
package app.report

import com.lorbetix.step.data.pojo.MonthReportsData
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus

class MonthSelectionAction(
    @JvmField val onChange: (Instant) -> Unit,
    @JvmField val monthReports: MonthReportsData,
    @JvmField val kind: Int,
) :
    () -> Unit, kotlin.jvm.internal.Lambda<Unit>(0) {
    // kind 0 moves one month back, any other kind one month forward
    override fun invoke() {
        when (this.kind) {
            0 -> {
                // The month arithmetic uses DateTimePeriod in the system default zone, so each
                // step is one calendar month rather than a fixed number of seconds.
                val monthInstant: Instant = this.monthReports.monthInstant
                this.onChange.invoke(
                    monthInstant.minus(
                        DateTimePeriod(months = 1),
                        TimeZone.currentSystemDefault()
                    )
                )
            }
            else -> {
                val monthInstant2: Instant = this.monthReports.monthInstant
                this.onChange.invoke(
                    monthInstant2.plus(
                        DateTimePeriod(months = 1),
                        TimeZone.currentSystemDefault()
                    )
                )
            }
        }
    }
}
