/*
 * Draws a picture slot that fills its parent. The caller's content is drawn underneath, and while
 * the picture is locked a translucent dark layer with a centred lock icon sits on top.
 */
package app.effect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun RedeemPictureContent(
    unlock: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The content is drawn first so that the overlay added after it stacks above it in the
        // Box.
        content()

        // Locked pictures get a dimmed overlay with a lock icon
        if (!unlock) {
            Box(
                modifier =
                    Modifier
                        .matchParentSize()
                        .background(Color(0x992D3142)),
            ) {
                // The icon keeps its own colours because tint is Unspecified, and it has no
                // content description.
                Icon(
                    modifier = Modifier.align(Alignment.Center).size(38.dp),
                    imageVector = Icons.Rounded.Lock,
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
    }
}
