package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import runtime.isDefault
import runtime.toDp

/** R8 holder of foundation-layout size modifiers (SizeKt). */
@Suppress("FunctionName", "NonAsciiCharacters")
object u1b46 {

    /** Modifier.fillMaxWidth() (SizeKt's FillWholeMaxWidth). */
    @JvmField
    val 㬌: Modifier = Modifier.fillMaxWidth()

    /** Modifier.fillMaxSize() (SizeKt's FillWholeMaxSize). */
    @JvmField
    val 㹒: Modifier = Modifier.fillMaxSize()

    /** Modifier.size(size). */
    @JvmStatic
    fun ἅ(modifier: Modifier, size: Any): Modifier = modifier.size(toDp(size))

    /** Modifier.width(width). */
    @JvmStatic
    fun ᇧ(modifier: Modifier, width: Any): Modifier = modifier.width(toDp(width))

    /** Modifier.height(height). */
    @JvmStatic
    fun ᴈ(modifier: Modifier, height: Any): Modifier = modifier.height(toDp(height))

    /** Modifier.fillMaxSize(). */
    @JvmStatic
    fun ᕹ(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** Modifier.widthIn(min, max); bit 0 of [mask] leaves min unspecified, bit 1 max. */
    @JvmStatic
    fun 㖋(modifier: Modifier, min: Any, max: Any, mask: Int): Modifier = modifier.widthIn(
        if (isDefault(mask, 0)) Dp.Unspecified else toDp(min),
        if (isDefault(mask, 1)) Dp.Unspecified else toDp(max),
    )

    /** Modifier.padding(horizontal, vertical): the padded card's 20dp sides and its own vertical padding. */
    @JvmStatic
    fun ᄾ(modifier: Modifier, horizontal: Any, vertical: Any): Modifier =
        modifier.padding(horizontal = toDp(horizontal), vertical = toDp(vertical))
}
