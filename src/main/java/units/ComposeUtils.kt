package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

/** Static holder of Compose unit functions (the coin count's font sizes). */
object ComposeUtils {
    /** value.sp. */
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp

    /** value.sp of a fractional size. */
    @JvmStatic
    fun decimalSp(value: Double): TextUnit = value.sp

    /** modifier.zIndex(zIndex). */
    @JvmStatic
    fun zIndex(modifier: androidx.compose.ui.Modifier, zIndex: Float): androidx.compose.ui.Modifier =
        modifier.zIndex(zIndex)

    /** stringResource(id). */
    @JvmStatic
    fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String =
        runtime.composeIn(composer) { androidx.compose.ui.res.stringResource(id) }
}
