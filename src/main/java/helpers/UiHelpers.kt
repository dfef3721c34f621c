package helpers

import androidx.compose.animation.SizeTransform

/** Static holder; here only SizeTransform. */
object UiHelpers {

    /** SizeTransform(clip = false) as R8 left it: bit 0 of [mask] would restore the default clip = true. */
    @JvmStatic
    fun sizeTransform(mask: Int): SizeTransform = SizeTransform(clip = mask and 1 != 0)
}
