package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape

/** Static holder of shapes. */
object RoundedShapes {

    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun rounded(radius: Any): RoundedCornerShape = RoundedCornerShape(runtime.toDp(radius))
}
