package shape

import androidx.compose.foundation.shape.RoundedCornerShape

/** Static holder of shapes. */
object Shapes {

    /** RoundedCornerShape(50): a pill with fully rounded ends. */
    @JvmStatic
    val Round: RoundedCornerShape = RoundedCornerShape(50)

    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun rounded(radius: Any): RoundedCornerShape = RoundedCornerShape(runtime.toDp(radius))
}
