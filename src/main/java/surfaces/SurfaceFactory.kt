package surfaces

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Static holder of material Surface. */
object SurfaceFactory {

    /**
     * material Surface(modifier, shape, color, contentColor, border, elevation, content); bit i of
     * [default] defaults parameter i.
     */
    @JvmStatic
    fun surface(
        modifier: Modifier?,
        shape: Shape?,
        color: Any?,
        contentColor: Any?,
        border: BorderStroke?,
        elevation: Any?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runtime.materialSurface(modifier, shape, color, contentColor, border, elevation, content, composer, default)
}
