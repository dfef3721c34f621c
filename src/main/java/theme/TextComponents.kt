package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** Static holder of material Text. */
object TextComponents {

    /**
     * material Text(text, modifier, color, fontSize, ... style); colors and text units come boxed
     * or raw, bit i of [default] defaults parameter i.
     */
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Any?,
        fontSize: Any?,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Any?,
        textDecoration: TextDecoration?,
        textAlign: Any?,
        lineHeight: Any?,
        overflow: Any?,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Function1<*, *>?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = runtime.materialText(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, default,
    )
}
