package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Static holder of Compose resource and unit functions. */
object ComposeResources {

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

    /** The cached Icons.Rounded.BatteryChargingFull vector, built by its first user. */
    @JvmField
    var batteryChargingIcon: ImageVector? = null
}
