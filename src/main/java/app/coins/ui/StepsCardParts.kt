/*
 * Shared pieces for the step card: icon and colour constants, a ripple-free clickable modifier,
 * spacers, a pill-shaped filled button, an hour formatter and the goal ring drawn on a Canvas.
 * StepsChart takes its two progress values as lambdas, so they are read while drawing rather than
 * while composing.
 */
package app.coins.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The small parts the Steps tab's card is built from.

/** A click callback. */
typealias Callback = () -> Unit

/** The step-goal edit icon. */
val IcStepEdit: ImageVector get() = Icons.Filled.Edit

/** The distance icon. */
val IcStepDistance: ImageVector get() = Icons.Filled.Place

/** The kcal icon. */
val IcStepKcal: ImageVector get() = Icons.Filled.Favorite

/** The text colour on the cards. */
val CardTextColor = Color(0xFF1B1B1F)

/** The stat cards' background. */
val CardBackgroundColor = Color(0xFFF3F4F8)

/** The stat cards' shape. */
val CardShape = RoundedCornerShape(12.dp)

/** Modifier.clickable with no ripple. */
fun Modifier.noRippleClickable(onClick: Callback): Modifier = composed {
    // composed gives each use of the modifier its own composition, so remember keeps one
    // interaction source per element across recompositions. The null indication draws no ripple.
    clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
}

/** A vertical gap of [height] dp. */
@Composable
fun VerticalSpacer(height: Int) = Spacer(Modifier.height(height.dp))

/** A horizontal gap. */
@Composable
fun HorizontalSpacer(width: Dp) = Spacer(Modifier.width(width))

/** The app's filled button. */
@Composable
fun AppButton(text: String, onClick: Callback, modifier: Modifier = Modifier) = Button(
    onClick = onClick,
    modifier = modifier,
    shape = RoundedCornerShape(50),
    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF4C6FFF), contentColor = Color.White),
) {
    // The label takes the button's white content colour; RoundedCornerShape(50) means 50 percent,
    // which gives fully round ends.
    Text(text)
}

/** Whole hours as text. */
fun formatDuration(hours: Long): String = hours.toString()

/** The goal ring: a grey track and the progress arc from the top, with a dot at its end. */
@Composable
fun StepsChart(stepsProgress: () -> Float, indicatorProgress: () -> Float) = Canvas(Modifier.fillMaxSize()) {
    // The ring's stroke width: 12 dp converted to pixels for this density.
    val stroke = 12.dp.toPx()
    // Offsetting by half the stroke and shrinking the arc by a whole stroke keeps the thick line
    // inside the canvas instead of clipped at its edges.
    val inset = stroke / 2
    val arcSize = Size(size.width - stroke, size.height - stroke)
    drawArc(Color(0xFFE6E8F0), 0f, 360f, false, Offset(inset, inset), arcSize, style = Stroke(stroke))
    // Progress is clamped to 0..1, so 0.25 sweeps 90 degrees clockwise from the top (-90) and 1.3
    // fills the ring.
    val sweep = 360f * stepsProgress().coerceIn(0f, 1f)
    drawArc(Color(0xFF4C6FFF), -90f, sweep, false, Offset(inset, inset), arcSize, style = Stroke(stroke, cap = StrokeCap.Round))
    // The dot follows its own progress: 0.25 gives angle 0, which puts it at the ring's right side
    // on the stroke's centre line, at a radius of half the arc width.
    val angle = Math.toRadians((-90f + 360f * indicatorProgress().coerceIn(0f, 1f)).toDouble())
    val radius = arcSize.width / 2
    drawCircle(Color.White, stroke / 3, Offset(center.x + radius * kotlin.math.cos(angle).toFloat(), center.y + radius * kotlin.math.sin(angle).toFloat()))
}
