package app.ui.compose

import androidx.compose.ui.layout.Placeable

// Placeable's members under the R8 names this package's sources call.

/** Placeable.width. */
val Placeable.ㇻ: Int get() = width

/** Placeable.height. */
val Placeable.Ҵ: Int get() = height

/** Placeable.measuredWidth. */
fun Placeable.ဎ(): Int = measuredWidth

/** Placeable.measuredHeight. */
fun Placeable.㱸(): Int = measuredHeight
