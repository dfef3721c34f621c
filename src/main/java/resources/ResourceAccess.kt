package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Static holder of Compose resource and unit functions. */
object ResourceAccess {

    /** stringResource(id). */
    @JvmStatic
    fun stringRes(id: Int, composer: Composer): String = runtime.composeIn(composer) { stringResource(id) }

    /** value.sp. */
    @JvmStatic
    fun spOf(value: Int): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun spOf(value: Double): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun spOf(value: Float): TextUnit = value.sp
}
