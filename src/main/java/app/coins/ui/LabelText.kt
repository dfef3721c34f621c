/*
 * Draws a caption as a composable lambda, so it can be passed straight as a Surface's content.
 * ContentSlot uses style 0 for its first button and style 1 for its second.
 */
package app.coins.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AccentColor
import app.ui.theme.PrimaryColor
import app.ui.theme.TextColor

/**
 * Text label in one of four styles: tinted button (0), filled button (1),
 * padded filled chip (2) or plain text (any other kind).
 */
class LabelText(private val text: String, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Unknown kinds, including negative ones, fall through to the plain full-width text.
        when (kind) {
            // fillMaxSize makes the background cover the whole parent, which inside ContentSlot's
            // 104 by 36 dp Surface is the full button. AccentColor at 12 percent alpha gives a
            // light tint behind the TextColor caption.
            0 -> Box(Modifier.fillMaxSize().background(AccentColor.copy(alpha = 0.12f))) {
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.Center),
                    color = TextColor,
                    fontSize = 15.sp,
                )
            }
            // This uses the same centred layout as style 0 but on solid PrimaryColor, so the
            // caption turns white for contrast.
            1 -> Box(Modifier.fillMaxSize().background(PrimaryColor)) {
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 15.sp,
                )
            }
            // With no size modifier this box wraps its text, so the chip's size comes from the
            // padding: 50 dp on each side and 8 dp above and below.
            2 -> Box(Modifier.background(PrimaryColor)) {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 50.dp, vertical = 8.dp),
                    color = Color.White,
                    fontSize = 17.sp,
                )
            }
            else -> Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = TextColor,
            )
        }
    }
}
