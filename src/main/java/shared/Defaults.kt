package shared

import androidx.compose.ui.Alignment

/** Static holder of Compose defaults. */
object Defaults {
    /** Box's default content alignment. */
    @JvmField
    val boxAlignment: Alignment = Alignment.TopStart
}
