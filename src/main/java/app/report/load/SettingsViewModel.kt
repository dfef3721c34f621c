/*
 * Holds the reports screen state in a container that starts from ReportsViewState.DEFAULT. It
 * loads report data from the repository when the user picks a new day, week or month. Each handler
 * runs inside intent, fetches its data first and then reduces the state to a copy with only one
 * field replaced. The other sections keep their data.
 */
package app.report.load

import androidx.lifecycle.ViewModel
import app.report2.AdConfigRepository
import app.settings2.ScopeOwner
import app.settings2.intent
import app.store.container
import app.store.reduce
import app.time.startOfMonth
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.lorbetix.step.data.pojo.MonthReportsData
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

internal class SettingsViewModel(
    val userSettingsDataKv: UserSettingsDataKv,
    val stepsTrackRecordRepo: AdConfigRepository,
) : ViewModel(), ScopeOwner<ReportsViewState, Nothing> {
    override val container = container<ReportsViewState, Nothing>(ReportsViewState.DEFAULT)

    fun onDayChange(date: Instant) {
        intent {
            val dayReportsData = stepsTrackRecordRepo.getDayReport(date)
            reduce { state.copy(dayReportsData = dayReportsData) }
        }
    }

    fun onWeekChange(firstDate: Instant, lastDate: Instant) {
        intent {
            val weekReportsData = stepsTrackRecordRepo.getWeekReports(firstDate, lastDate)
            reduce { state.copy(weekReportsData = weekReportsData) }
        }
    }

    fun onMonthChange(date: Instant) {
        intent {
            // The zone is read on every call, so a change of the device time zone takes effect on
            // the next month load.
            val timeZone = TimeZone.currentSystemDefault()
            stepsTrackRecordRepo.getDayRecords(date)
            val monthStartDate = date.startOfMonth(timeZone)
            val steps = stepsTrackRecordRepo.getHourlySteps(date)
            val monthReportsData = MonthReportsData(
                monthStartDate,
                steps,
            )
            reduce { state.copy(monthReportsData = monthReportsData) }
        }
    }

    /**
     * Replaces only rsm; no report data is reloaded.
     */
    fun onRsmChange(rsm: MetricRateState) {
        intent {
            reduce { state.copy(rsm = rsm) }
        }
    }
}
