package u182e

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kotlin.math.roundToInt
import kotlinx.coroutines.async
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

    /** kotlinx.datetime Clock.System.now(). */
    @JvmStatic
    fun 㓭(): kotlinx.datetime.Instant = kotlinx.datetime.Clock.System.now()

    /** The state StateResetCoroutine stores: the given reading of the clock, as it is. */
    @JvmStatic
    fun ᐭ(now: kotlinx.datetime.Instant): kotlinx.datetime.Instant = now

    /** kotlinx async(context) of a coroutine body written in Java ([mask] 2: default start). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun 㝟(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext,
        block: Any,
        mask: Int,
    ): kotlinx.coroutines.Deferred<Any?> =
        scope.async(context, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}
