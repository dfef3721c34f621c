/*
 * One rounded shape with 19 dp corners, shared by every unit option.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shapes of the unit options of the measure-unit dialog. */
object UnitShapes {
    val option = RoundedCornerShape(19.dp)
}
