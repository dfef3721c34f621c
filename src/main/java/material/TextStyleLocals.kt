package material

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle

/** Static holder of composition locals. */
object TextStyleLocals {

    /** material LocalTextStyle. */
    @JvmField
    val LOCAL_STYLES: ProvidableCompositionLocal<TextStyle> = LocalTextStyle
}
