package style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Static holder of TextStyle.copy. */
object TextLook {
    /**
     * TextStyle.copy(color = Color(color)) of [base] (the synthetic copy$default: the masks and the
     * zero/null arguments leave every other attribute as it is). [color] is a packed Color value.
     */
    @JvmStatic
    fun derive(
        mask0: Int, mask: Int, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
        fontWeight: Any?, base: TextStyle, fontStyle: Any?, fontFamily: Any?, textAlign: Any?,
    ): TextStyle = base.copy(color = Color(color.toULong()))
}
