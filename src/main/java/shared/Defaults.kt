package shared

import androidx.compose.ui.Alignment

/** Static holder of Compose defaults. */
object Defaults {
    /** Box's default content alignment. */
    @JvmField
    val boxAlignment: Alignment = Alignment.TopStart

    /** Composer.Empty: what rememberedValue() answers when nothing is remembered yet. */
    @JvmField
    val EMPTY: Any? = androidx.compose.runtime.Composer.Empty

    /** Row's default vertical alignment. */
    @JvmField
    val rowAlignment: Alignment.Vertical = Alignment.Top
}
