package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

/** Static holder of shapes. */
object Shapes {

    /** CircleShape: the reward card's corner button. */
    @JvmField
    val defaultShape: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.CircleShape

    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun rounded(radius: Any): RoundedCornerShape = RoundedCornerShape(runtime.toDp(radius))
}
