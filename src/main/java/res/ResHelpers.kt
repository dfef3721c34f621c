package res

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Static holder of Compose resource and unit functions. */
object ResHelpers {

    /** stringResource(id). */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = runtime.composeIn(composer) { stringResource(id) }

    /** value.sp. */
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun sp(value: Double): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun sp(value: Float): TextUnit = value.sp

    /** Font(resId) of a bundled font resource. */
    @JvmStatic
    fun font(id: Int): Font = Font(id)
}
