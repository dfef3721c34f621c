package app.compose.support

/** Static holder of the data-class helpers of foundation-layout's Row/Column policy. */
object LayoutSupport {
    /** (Float.hashCode(value) + result) * multiplier, one step of a data class hashCode. */
    @JvmStatic
    fun hashFloat(value: Float, result: Int, multiplier: Int): Int = (value.hashCode() + result) * multiplier

    /** LayoutOrientation's name: 1 is Horizontal, any other value Vertical. */
    @JvmStatic
    fun orientationName(orientation: Int): String = if (orientation == 1) "Horizontal" else "Vertical"

    /** SizeMode's name: 1 is Wrap, any other value Expand. */
    @JvmStatic
    fun sizeModeName(mode: Int): String = if (mode == 1) "Wrap" else "Expand"
}
