/*
 * Turns a one-date callback into a SettingsViewModel call: kind 0 goes to onDayChange, any other
 * kind to onMonthChange.
 */
package app.report.load

import kotlinx.datetime.Instant

internal class PeriodChangeRef(
    private val receiver: SettingsViewModel,
    private val kind: Int,
) : (Instant) -> Unit {
    override fun invoke(date: Instant) {
        when (kind) {
            0 -> receiver.onDayChange(date)
            else -> receiver.onMonthChange(date)
        }
    }
}
