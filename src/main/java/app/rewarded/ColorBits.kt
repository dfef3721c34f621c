/*
 * Wraps a packed color Long. describe reads the same 64 bits back as a ULong, so the text matches
 * the original Color.
 */
package app.rewarded

/**
 * A Compose color boxed as its packed 64 bits (androidx.compose.ui.graphics.Color's `value`, which
 * [ThemeColors] keeps as a Long).
 */
class ColorBits(val value: Long) {
    companion object {
        /** Compose's Color.toString for the packed [value], e.g. "Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)". */
        fun describe(value: Long): String = androidx.compose.ui.graphics.Color(value.toULong()).toString()
    }
}
