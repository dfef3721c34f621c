/*
 * Supplies two game building blocks: a fixed 340 dp board image and a Material button wrapper.
 */
package widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import frame.FrameType

/** The board picture a game is drawn on. */
@Composable
fun GameFrame(type: FrameType, modifier: Modifier = Modifier) {
    // FillBounds stretches the picture to the 340 dp square and ignores its aspect ratio. A size
    // already set in modifier takes precedence, because size(340.dp) is applied after it.
    Image(
        painter = painterResource(type.background),
        contentDescription = null,
        modifier = modifier.size(340.dp),
        contentScale = ContentScale.FillBounds,
    )
}

/** A game's big button; [style] is the button's look in the design (not used here). */
@Composable
fun GameButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape,
    backgroundColor: Color,
    @Suppress("UNUSED_PARAMETER") style: Int = 0,
    content: @Composable RowScope.() -> Unit,
) {
    // Only the background colour is overridden; the content colour and the other colours come from
    // ButtonDefaults, and style is ignored.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        content = content,
    )
}
