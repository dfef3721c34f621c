package u182e

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kotlin.math.roundToInt
import runtime.composeIn

/** R8 holder of library functions. */
@Suppress("FunctionName", "NonAsciiCharacters", "ClassName")
object u3174_2 {

    /** rememberVectorPainter(image). */
    @JvmStatic
    fun 㶾(image: ImageVector, composer: Composer): VectorPainter = composeIn(composer) { rememberVectorPainter(image) }

    /** Float.roundToInt(). */
    @JvmStatic
    fun ゐ(value: Float): Int = value.roundToInt()

    /** lazy(initializer). */
    @JvmStatic
    fun <T> ᎇ(initializer: () -> T): Lazy<T> = lazy(initializer)
}
