/*
 * Starts the report load and follows the view model's state on the main thread. It draws nothing
 * until that state says it is ready. Then it passes the three reports, the body sizes, the measure
 * and the unit on to ReportsScreenContent.
 */
package app.report.load

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Reports tab: loads today's day, week and month reports once, then shows them from the view
 * model's state; the charts' arrows go back to the view model.
 */
@Composable
internal fun ReportsScreen(viewModel: SettingsViewModel, modifier: Modifier = Modifier) {
    // The effect is keyed on the view model, so the load runs once per view model. It restarts
    // only when a different view model arrives, and it is cancelled when the screen leaves
    // composition.
    LaunchedEffect(viewModel) { LoadReportsLambda(viewModel) }
    // Charts are Android views: the state reaches them on the main thread, where their hierarchy lives.
    val state by produceState(viewModel.container.stateFlow.value, viewModel) {
        // The state starts from the flow's current value, so the first frame already has data and
        // does not wait for the first collection.
        withContext(Dispatchers.Main) { viewModel.container.stateFlow.collect { value = it } }
    }
    // Until the state is initialised nothing is emitted, so the charts never see reports that have
    // not loaded yet.
    if (!state.isInit) return
    // The two PeriodChangeRef callbacks differ only by their index, 0 or 1. The week gets its own
    // WeekChangeRef.
    ReportsScreenContent(
        state.dayReportsData,
        state.weekReportsData,
        state.monthReportsData,
        state.stepLengthCm,
        state.weightKg,
        state.rsm,
        state.mus,
        PeriodChangeRef(viewModel, 0),
        WeekChangeRef(viewModel),
        PeriodChangeRef(viewModel, 1),
        modifier.verticalScroll(rememberScrollState()),
    )
}
