package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Static holder of Compose resource and unit functions. */
object ResourceOps {

    /** stringResource(id). */
    @JvmStatic
    fun string(id: Int, composer: Composer): String = runtime.composeIn(composer) { stringResource(id) }

    /** value.sp. */
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun sp(value: Double): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun sp(value: Float): TextUnit = value.sp
}
