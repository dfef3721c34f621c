package app.compose.math

import androidx.compose.ui.util.lerp

/** Static holder of math functions. */
object MathUtils {

    /** Float.coerceIn(min, max). */
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** lerp(start, stop, fraction). */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}
