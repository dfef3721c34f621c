/*
 * Builds the Reports state as an Orbit reducer object. When invoked with the intent context, it
 * copies the current state with the three reports, the stride length, the weight and the unit
 * filled in, and sets isInit.
 */
package app.report

import app.report.load.ReportsViewState
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.DayReportsData
import com.lorbetix.step.data.pojo.MonthReportsData
import com.lorbetix.step.data.pojo.WeekReportsData
import org.orbitmvi.orbit.syntax.IntentContext

/** The reducer of the first load of the Reports tab: puts all three reports and the user's settings into the state. */
internal class ReportChartBuilder(
    private val day: DayReportsData,
    private val week: WeekReportsData,
    private val month: MonthReportsData,
    private val stepLengthCm: Float,
    private val weightKg: Float,
    private val unit: MeasurementUnit,
) : (IntentContext<ReportsViewState>) -> ReportsViewState {
    /**
     * copy keeps every other field of the current state; the unit goes into the field named mus.
     */
    override fun invoke(context: IntentContext<ReportsViewState>): ReportsViewState = context.state.copy(
        isInit = true,
        dayReportsData = day,
        weekReportsData = week,
        monthReportsData = month,
        stepLengthCm = stepLengthCm,
        weightKg = weightKg,
        mus = unit,
    )
}
