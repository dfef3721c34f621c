package modifier

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion). */
object ModifierRoot {

    /** Modifier. */
    @JvmField
    val EMPTY: Modifier = Modifier
}
