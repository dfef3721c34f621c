/*
 * Adapts SettingsViewModel.onWeekChange to a two-date function type and forwards both dates in the
 * same order.
 */
package app.report.load

import kotlinx.datetime.Instant

internal class WeekChangeRef(private val receiver: SettingsViewModel) : (Instant, Instant) -> Unit {
    override fun invoke(weekStartDate: Instant, weekEndDate: Instant) {
        receiver.onWeekChange(weekStartDate, weekEndDate)
    }
}
