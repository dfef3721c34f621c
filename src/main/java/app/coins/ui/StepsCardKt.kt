/*
 * Draws the day's step card: a 192dp circle with the step count over a progress chart, a prompt
 * and exchange button, then a row of three stat tiles. StepsCard picks the distance figure from
 * measurementUnit, turns steps and goal into one progress ratio, and passes that same value to
 * both chart lambdas. Each tile comes from StepStat, which joins the value and its unit into one
 * annotated string with two styles. The two callbacks are only forwarded, to the edit icon and to
 * the exchange button.
 */
package app.coins.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorbetix.step.R
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.DayStepsData

@Composable
fun StepsCard(
    todayStepsData: DayStepsData,
    goal: Int,
    miles: Float,
    km: Float,
    kcal: Float,
    durationHours: Long,
    measurementUnit: MeasurementUnit,
    openGoalStepChangeDialog: Callback,
    onExchange: Callback,
    modifier: Modifier = Modifier,
) = Box(modifier = modifier) {
    // Float.toString is shown without rounding, so 2.5f shows as "2.5" and a long fraction shows
    // every digit; StepStat shrinks the font for longer strings.
    val (distance, distanceUnit) = when (measurementUnit) {
        MeasurementUnit.Metric -> km.toString() to "km"
        MeasurementUnit.Imperial -> miles.toString() to "mi"
    }

    // Not clamped: 12000 steps against a goal of 8000 gives 1.5. A goal of 0 gives Infinity, or
    // NaN when steps are also 0.
    val stepProgress = todayStepsData.steps / goal.toFloat()

    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The text column and the chart share this fixed square and are both centred, with the
        // chart drawn after, so on top.
        Box(modifier = Modifier.size(192.dp), contentAlignment = Alignment.Center) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tapping this icon calls openGoalStepChangeDialog without a ripple.
                Image(
                    painter = rememberVectorPainter(IcStepEdit),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp).noRippleClickable(openGoalStepChangeDialog)
                )
                VerticalSpacer(4)
                Text(text = todayStepsData.steps.toString(), fontSize = 29.sp, fontWeight = FontWeight.Bold)
                Text(text = stringResource(id = R.string.text_steps), fontSize = 12.sp)
            }
            StepsChart(
                stepsProgress = {
                    stepProgress
                },
                indicatorProgress = {
                    stepProgress
                }
            )
        }
        VerticalSpacer(14)
        Text(
            text = stringResource(id = R.string.exchange_steps_to_coins_text),
            color = CardTextColor.copy(alpha = 0.7f),
            fontSize = 11.sp
        )
        // The 96dp side padding narrows the button, then scale shrinks it further only when drawn;
        // its layout size stays unscaled.
        AppButton(
            text = stringResource(R.string.text_exchange_coins),
            onClick = onExchange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 96.dp).scale(0.82f)
        )
        VerticalSpacer(15)

        // The three tiles take equal weight, so they split the width left after the 18dp outer and
        // 12dp inner spacers.
        Row {
            HorizontalSpacer(18.dp)
            StepStat(
                painter = rememberVectorPainter(IcStepDistance),
                value = distance,
                unit = distanceUnit,
                modifier = Modifier.weight(1f)
            )
            HorizontalSpacer(12.dp)
            StepStat(
                painter = rememberVectorPainter(IcStepKcal),
                value = kcal.toString(),
                unit = "kcal",
                modifier = Modifier.weight(1f)
            )
            HorizontalSpacer(12.dp)
            // This icon comes from a drawable resource, while the other two tiles use vector
            // painters.
            StepStat(
                painter = painterResource(id = R.drawable.ic_today_stat_duration),
                value = formatDuration(durationHours),
                unit = "h",
                modifier = Modifier.weight(1f)
            )
            HorizontalSpacer(18.dp)
        }
    }
}
@Composable
fun StepStat(
    painter: Painter,
    value: String,
    unit: String,
    modifier: Modifier = Modifier
) {
    // Longer values get a smaller font so they still fit the card
    val baseStyle = MaterialTheme.typography.body1.copy(
        fontSize = when (value.length) {
            in 1..3 -> 17.sp
            4 -> 16.sp
            5 -> 15.sp
            6 -> 14.sp
            else -> 12.sp
        },
        fontWeight = FontWeight.SemiBold
    ).toSpanStyle()
    // The unit keeps 13.5sp whatever the value length, so beside a long 12sp value the unit is the
    // larger text.
    val unitExtraStyle = MaterialTheme.typography.caption.copy(
        fontSize = 13.5.sp,
        fontWeight = FontWeight.Normal
    ).toSpanStyle()

    // The parameter hides the outer value, while unit is read from StepStat's own parameter; a
    // space always separates value and unit.
    fun AnnotatedString.Builder.appendBigDoubleString(value: String) {
        withStyle(baseStyle) { append(value) }
        withStyle(unitExtraStyle) { append(" $unit") }
    }

    val text = buildAnnotatedString {
        appendBigDoubleString(value)
    }

    // The card shape and background wrap the icon stacked above the styled text.
    Surface(modifier = modifier, shape = CardShape, color = CardBackgroundColor) {
        Column {
            Icon(painter = painter, contentDescription = null)
            Text(text = text)
        }
    }
}
