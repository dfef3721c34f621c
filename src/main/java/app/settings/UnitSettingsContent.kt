/*
 * Renders the unit setting as a column with a heading and two option buttons, imperial first and
 * metric second. Both buttons read the same MutableState. Writing it from either click handler
 * recomposes this content and moves the highlight to the other option.
 */
package app.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coins.ui.WeightUnitLabelLambda
import app.common.UnitOption
import app.fonts.FontWeights
import app.theme.UnitColors
import app.theme.UnitShapes
import com.lorbetix.step.R
import com.lorbetix.step.data.adt.MeasurementUnit
import app.jvm.ua0a

@Composable
fun UnitSettingsContent(
    unitState: MutableState<MeasurementUnit>,
) {
    Column(modifier = ua0a.ޒ(Modifier).padding(bottom = 20.dp)) {
        Text(
            text = stringResource(R.string.text_metric_and_imperial_unit),
            modifier = ua0a.ޒ(Modifier),
            fontSize = 18.sp,
            fontWeight = FontWeights.heading,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The selected unit is shown by the border and label color
        val imperialColor = if (unitState.value == MeasurementUnit.Imperial) UnitColors.selected else UnitColors.unselected
        UnitOption(
            onClick = remember { SetImperialUnitAction(unitState) },
            modifier = Modifier.size(width = 108.dp, height = 38.dp),
            shape = UnitShapes.option,
            contentColor = UnitColors.content,
            border = BorderStroke(2.dp, SolidColor(imperialColor)),
            elevation = 0.dp,
        ) { WeightUnitLabelLambda(imperialColor, 1).renderContent() }

        Spacer(modifier = Modifier.height(12.dp))

        // unitState is read here as well, so one change recolors both options at once, one to
        // selected and the other to unselected.
        val metricColor = if (unitState.value == MeasurementUnit.Metric) UnitColors.selected else UnitColors.unselected
        UnitOption(
            onClick = remember { SetMetricUnitAction(unitState) },
            modifier = Modifier.size(width = 108.dp, height = 38.dp),
            shape = UnitShapes.option,
            contentColor = UnitColors.content,
            border = BorderStroke(2.dp, SolidColor(metricColor)),
        ) { WeightUnitLabelLambda(metricColor, 2).renderContent() }

        // Together with the column's 20.dp bottom padding, this gives 24.dp below the metric
        // option.
        Spacer(modifier = Modifier.height(4.dp))
    }
}
