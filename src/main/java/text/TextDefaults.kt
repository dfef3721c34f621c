/*
 * Exposes TextStyle.Default as a static field for Java callers.
 */
package text

import androidx.compose.ui.text.TextStyle

/** material LocalTextStyle's default. */
object TextDefaults {
    @JvmField
    val DEFAULT: TextStyle = TextStyle.Default
}
