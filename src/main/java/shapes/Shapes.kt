package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

/** Static holder of shapes. */
object Shapes {

    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun rounded(radius: Any): RoundedCornerShape = RoundedCornerShape(runtime.toDp(radius))
}
