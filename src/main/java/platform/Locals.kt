package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Static holder of composition locals. */
object Locals {

    /** LocalDensity. */
    @JvmField
    val density: ProvidableCompositionLocal<Density> = LocalDensity

    /** LocalFontFamilyResolver. */
    @JvmField
    val fontResolver: ProvidableCompositionLocal<FontFamily.Resolver> = LocalFontFamilyResolver

    /** LocalLayoutDirection. */
    @JvmField
    val layoutDirection: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
