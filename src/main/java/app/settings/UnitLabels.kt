package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.coins.ui.WeightUnitLabelLambda

/** Draws the unit label of [WeightUnitLabelLambda] in the current composition. */
@Composable
internal fun WeightUnitLabelLambda.renderContent() = render(currentComposer, 0)
