package theme

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

/** foundation's DefaultTextSelectionColors (LocalTextSelectionColors' default). */
val DefaultTheme: TextSelectionColors = Color(0xFF4286F4).let { TextSelectionColors(it, it.copy(alpha = 0.4f)) }
