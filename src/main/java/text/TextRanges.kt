package text

import androidx.compose.ui.text.TextRange

/** Static holder of TextRange functions. */
object TextRanges {

    /** TextRange.end. */
    @JvmStatic
    fun end(range: TextRange): Int = range.end
}
