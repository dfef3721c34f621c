package platform

import android.content.res.Configuration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalConfiguration

/** Static holder of composition locals. */
object ConfigurationLocals {

    /** LocalConfiguration. */
    @JvmField
    val CONFIGURATION: ProvidableCompositionLocal<Configuration> = LocalConfiguration
}
