package u232

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** R8 holder of stringResource and sp. */
object u3c04 {

    /** stringResource(id). */
    @JvmStatic
    fun ᛴ(id: Int, composer: Composer): String = runtime.composeIn(composer) { stringResource(id) }

    /** value.sp. */
    @JvmStatic
    fun ᑩ(value: Int): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun ᑩ(value: Double): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun ᑩ(value: Float): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun আ(value: Int): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun আ(value: Double): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun আ(value: Float): TextUnit = value.sp
}
