package u316c

import androidx.compose.runtime.Composer

/** R8 holder of Compose runtime constants. */
object u113c {
    /** Composer.Empty: the slot value of a remember not yet written. */
    @JvmField
    val ㇻ: Any = Composer.Empty

    /** Alignment.Center. */
    @JvmField
    val ᒵ: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
}
