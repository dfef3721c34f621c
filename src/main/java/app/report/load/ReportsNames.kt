package app.report.load

import app.report2.AdConfigRepository
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.lorbetix.step.data.pojo.WeekReportsData
import kotlinx.datetime.Instant

/** The step-records repository of the reports view model, as the loaders name it. */
internal val SettingsViewModel.stepsRepo: AdConfigRepository get() = stepsTrackRecordRepo

/** The user settings store of the reports view model, as the loaders name it. */
internal val SettingsViewModel.settings: UserSettingsDataKv get() = userSettingsDataKv

/** The week from [firstDate] to [lastDate]: its seven day slots are read by [firstDate], as WeekReportLoader does. */
internal suspend fun AdConfigRepository.getWeekReports(firstDate: Instant, lastDate: Instant): WeekReportsData =
    WeekReportsData(firstDate, lastDate, getHalfDaySteps(firstDate))

/** What the three report charts show: steps, or the calories, distance or walking time they give. */
internal enum class MetricRateState { Steps, Calories, Distance, Time }

/** The state the Reports tab starts with. */
internal object ScratchRange {
    /** Before the user picks another measure the charts show steps. */
    val EMPTY = MetricRateState.Steps
}
