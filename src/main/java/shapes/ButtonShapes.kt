/*
 * Holds the circular shape used for the month report's selector arrows.
 */
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Shapes of the month report's arrows. */
object ButtonShapes {
    val selector: Shape = CircleShape
}
