package app.ui.mapping

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.notification.state.TypeUtils

/**
 * Content that draws one of the progress indicators; [kind] 0 picks the ring, any other value the track.
 */
fun ProgressContent(
    modifier: Modifier,
    size: Float,
    color: Color,
    kind: Int
): @Composable () -> Unit = {

    when ( kind ) {

        // Both branches get the same modifier, size and color; only the drawing function differs.
        0 -> TypeUtils.ProgressRing( modifier, size, color )
        else -> TypeUtils.ProgressTrack( modifier, size, color )

    }

}
