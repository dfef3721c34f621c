/*
 * Turns a loaded week into the next reports state. Invoked with an orbit intent context, it
 * returns a copy of the current state chosen by the kind fixed at construction.
 */
package action

import app.report.load.ReportsViewState
import com.lorbetix.step.data.pojo.WeekReportsData
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Reducers merged into one class, the Int picking the body. Kind 27 (the only kind the tree uses,
 * in WeekReportLoader) puts the loaded week into the reports state.
 */
internal class Game2Action(
    private val weekReportsData: WeekReportsData,
    private val kind: Int,
) : (IntentContext<ReportsViewState>) -> ReportsViewState {
    /**
     * Any kind other than 27 throws IllegalStateException through error. A wrong kind therefore
     * fails when the reducer runs, not when it is built.
     */
    override fun invoke(context: IntentContext<ReportsViewState>): ReportsViewState = when (kind) {
        27 -> context.state.copy(weekReportsData = weekReportsData)
        else -> error("Game2Action: unknown kind $kind")
    }
}
