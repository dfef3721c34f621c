package ui

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion). */
object BaseModifier {

    /** Modifier. */
    @JvmField
    val empty: Modifier = Modifier
}
