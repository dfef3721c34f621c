/*
 * Turns loosely typed arguments into Compose's inline value types, accepting either the boxed
 * object or its underlying primitive. Each converter switches on the runtime type and maps null to
 * the unspecified value; TextAlign keeps null as null and TextOverflow rejects it. Anything else
 * throws IllegalArgumentException. Raw TextUnit, TextAlign and TextOverflow values are boxed by
 * reflection, while a raw Color is built directly.
 */
package runtime

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

// Decompiled callers pass Compose value classes either boxed or as their raw Int/Long; these
// helpers give the boxed value either way (raw values through the class's own box-impl).

private fun box(type: Class<*>, raw: Any): Any =
    type.getMethod("box-impl", if (raw is Long) Long::class.javaPrimitiveType else Int::class.javaPrimitiveType)
        .invoke(null, raw)!!

/** A Color passed boxed or as its raw packed Long; null is Color.Unspecified. */
internal fun toColor(value: Any?): Color = when (value) {
    // The Long keeps its bits through toULong, so it is read as a packed Color value rather than
    // as an ARGB int.
    null -> Color.Unspecified
    is Color -> value
    is Long -> Color(value.toULong())
    else -> throw IllegalArgumentException("not a color: $value")
}

/** A TextUnit passed boxed or as its raw packed Long; null is TextUnit.Unspecified. */
internal fun toTextUnit(value: Any?): TextUnit = when (value) {
    // Only a boxed Long matches here, so an Int of the same number falls through to the exception.
    null -> TextUnit.Unspecified
    is TextUnit -> value
    is Long -> box(TextUnit::class.java, value) as TextUnit
    else -> throw IllegalArgumentException("not a text unit: $value")
}

/** A TextAlign passed boxed or as its raw Int; null stays null. */
internal fun toTextAlign(value: Any?): TextAlign? = when (value) {
    null -> null
    is TextAlign -> value
    is Int -> box(TextAlign::class.java, value) as TextAlign
    else -> throw IllegalArgumentException("not a text align: $value")
}

/** A TextOverflow passed boxed or as its raw Int. */
internal fun toTextOverflow(value: Any?): TextOverflow = when (value) {
    is TextOverflow -> value
    is Int -> box(TextOverflow::class.java, value) as TextOverflow
    else -> throw IllegalArgumentException("not a text overflow: $value")
}
