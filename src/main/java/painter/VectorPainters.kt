package painter

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** Static holder of vector painter functions. */
object VectorPainters {

    /** rememberVectorPainter(image). */
    @JvmStatic
    fun rememberPainter(image: ImageVector?, composer: Composer): VectorPainter =
        runtime.composeIn(composer) { rememberVectorPainter(image!!) }
}
