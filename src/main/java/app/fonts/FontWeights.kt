/*
 * Keeps the heading weight in one place; it is FontWeight.Bold, weight 700.
 */
package app.fonts

import androidx.compose.ui.text.font.FontWeight

/** Font weights of the settings dialogs. */
object FontWeights {
    val heading = FontWeight.Bold
}
