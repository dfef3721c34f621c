/*
 * Renders a lucky-wheel slot as a centred column with its coin picture above its coin count. It is
 * a lowered composable that takes the Composer and the changed and default bitmasks as explicit
 * arguments.
 */
package wheel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.luckywheel.LuckyWheelData

/** The lucky-wheel game's item views. */
object LuckyWheelViews {
    /** A wheel slot: its coin image over its coin amount; bit 1 of [default] defaults the modifier. */
    @JvmStatic
    fun LuckyWheel(data: LuckyWheelData, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) {
            // Falls back to the empty Modifier when the default mask marks the modifier or when it
            // is null.
            Column(
                if (runtime.isDefault(default, 1) || modifier == null) Modifier else modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painterResource(data.coinsResId), contentDescription = null)
                Text(data.coins.toString())
            }
        }
}
