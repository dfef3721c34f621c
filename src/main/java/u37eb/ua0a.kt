package u37eb

import androidx.compose.ui.Modifier

/** R8 holder of Compose UI constants. */
object ua0a {
    /** The empty Modifier (Modifier.Companion). */
    @JvmField
    val ཙ: Modifier = Modifier
}
