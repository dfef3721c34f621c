package settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.coins.ui.SettingRow

/** R8 static holder of the setting rows (RowContentLambda calls them with an explicit Composer). */
object SettingRows {
    /** The setting row, value in the app's blue: app.coins.ui.SettingRow. */
    @JvmStatic
    fun primaryRow(changed: Int, default: Int, composer: Composer, modifier: Modifier, icon: Painter, label: String, units: String, onClick: () -> Any?) =
        runtime.composeIn(composer) { SettingRow(modifier, icon, label, units, onClick, primary = true) }

    /** The setting row, value in grey: app.coins.ui.SettingRow. */
    @JvmStatic
    fun secondaryRow(changed: Int, default: Int, composer: Composer, modifier: Modifier, icon: Painter, label: String, units: String, onClick: () -> Any?) =
        runtime.composeIn(composer) { SettingRow(modifier, icon, label, units, onClick, primary = false) }
}
