/*
 * Two small layout pieces: a one-dp divider whose opacity follows a value driven by scrolling, and
 * a spacer of fixed width.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The wallet header's divider, faded in by [alpha] (0 hidden, 1 shown) as the page scrolls. */
@Composable
fun AlphaHeader(alpha: Float) {
    // Alpha is clamped first, so -0.3 draws as 0 and 1.4 draws as 1. The fill is black at alpha
    // 0x1F, about 12% opacity.
    Box(Modifier.fillMaxWidth().height(1.dp).alpha(alpha.coerceIn(0f, 1f)).background(Color(0x1F000000)))
}

/** A horizontal gap of [width] in a row. */
@Composable
fun HorizontalSpace(width: Dp) = Spacer(Modifier.width(width))
