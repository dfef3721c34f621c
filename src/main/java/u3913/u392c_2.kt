package u3913

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** R8 holder of a shape. */
object u392c_2 {
    /** RoundedCornerShape(50): a pill. */
    @JvmField
    val 㬌: Shape = RoundedCornerShape(50)
}
