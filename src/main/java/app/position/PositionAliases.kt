package app.position

import androidx.compose.ui.geometry.Offset

/** Compose geometry Offset (a packed x/y). */
typealias PackedOffset = Offset

/** Offset.packedValue: x bits in the upper 32, y bits in the lower 32. */
val Offset.packed: Long
    get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
