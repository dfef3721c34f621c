package app.report.load

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

/**
 * The Reports tab: loads today's day, week and month reports once, then shows them from the view
 * model's state; the charts' arrows go back to the view model.
 */
@Composable
internal fun ReportsScreen(viewModel: SettingsViewModel, modifier: Modifier = Modifier) {
    LaunchedEffect(viewModel) { LoadReportsLambda(viewModel) }
    val state by viewModel.container.stateFlow.collectAsState()
    if (!state.isInit) return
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
