/*
 * Draws an image in a DrawScope from offsets and sizes packed into single Long values, and maps an
 * integer code to a filter quality. Each Long holds x or width in its high 32 bits and y or height
 * in its low 32 bits. For example, 0x0000000A00000014 unpacks to 10 and 20.
 */
package u1da9

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

typealias u392c_2 = androidx.compose.ui.graphics.drawscope.DrawScope

/** R8 holder of DrawScope functions. */
@Suppress("FunctionName", "NonAsciiCharacters", "ClassName")
object u31af {
    /** DrawScope.drawImage(image, srcOffset, srcSize, dstSize = ..., alpha, colorFilter, filterQuality) with packed offset/sizes; [mask] is the defaults mask of the call. */
    fun 㹒(
        scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstSize: Long,
        alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) = scope.drawImage(
        image,
        srcOffset = IntOffset((srcOffset shr 32).toInt(), srcOffset.toInt()),
        srcSize = IntSize((srcSize shr 32).toInt(), srcSize.toInt()),
        dstSize = IntSize((dstSize shr 32).toInt(), dstSize.toInt()),
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = when (filterQuality) {
            // Codes 0, 2 and 3 pick None, Medium and High, and 1 or any other code falls back to
            // Low.
            0 -> FilterQuality.None
            2 -> FilterQuality.Medium
            3 -> FilterQuality.High
            else -> FilterQuality.Low
        },
    )
}
