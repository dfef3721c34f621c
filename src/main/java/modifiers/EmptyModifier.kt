package modifiers

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion). */
object EmptyModifier {

    /** Modifier. */
    @JvmField
    val INSTANCE: Modifier = Modifier

    /** Modifier. */
    @JvmField
    val instance: Modifier = Modifier
}
