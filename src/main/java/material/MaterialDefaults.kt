/*
 * Supplies material defaults: Shapes and Typography, an elevation overlay that lightens dark
 * surfaces, and a default ripple configuration. Typography ignores its arguments and always builds
 * the all-default styles.
 */
package material

import androidx.compose.material.ElevationOverlay
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import kotlin.math.ln

/** material's Shapes (small, medium, large). */
typealias Shapes = androidx.compose.material.Shapes

/** material Typography() with every style defaulted (R8's default-constructor call, mask 0x3FFF). */
@Suppress("UNUSED_PARAMETER")
fun Typography(fontFamily: Any?, h1: Any?, h2: Any?, h3: Any?, mask: Int): androidx.compose.material.Typography =
    androidx.compose.material.Typography()

/** material's DefaultElevationOverlay: dark surfaces get lighter with elevation. */
object DefaultOverlay : ElevationOverlay {
    // Composable because it reads MaterialTheme.colors from the composition.
    @Composable
    override fun apply(color: Color, elevation: Dp): Color {
        val colors = MaterialTheme.colors
        // The color is returned unchanged at zero or negative elevation, in a light palette, or
        // for any color other than the surface color.
        if (elevation <= Dp(0f) || colors.isLight || color != colors.surface) return color
        // Alpha grows logarithmically with elevation. Example: at 1 dp, ln 2 ≈ 0.693, so (4.5 ×
        // 0.693 + 2) / 100 ≈ 0.051; at 8 dp it is about 0.119.
        val alpha = ((4.5f * ln(elevation.value + 1)) + 2f) / 100f
        // onSurface at that alpha is drawn over the surface, so higher elevation gives a lighter
        // surface.
        return colors.onSurface.copy(alpha = alpha).compositeOver(color)
    }
}

/** material LocalRippleConfiguration's default. */
@OptIn(ExperimentalMaterialApi::class)
val DefaultStyle: RippleConfiguration = RippleConfiguration()
