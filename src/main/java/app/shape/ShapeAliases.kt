/*
 * Gives Compose's Offset and Size shorter or upper-case names. The companion extensions only
 * return the library's own zero and unspecified constants, so either spelling yields the same
 * value.
 */
package app.shape

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size as GeometrySize

// Invented names of Compose types used by the decompiled sources.

typealias OffsetValue = androidx.compose.ui.geometry.Offset
typealias Size = androidx.compose.ui.geometry.Size

/** Offset.Zero. */
val Offset.Companion.ZERO: Offset get() = Zero

/** Offset.Unspecified. */
val Offset.Companion.UNSPECIFIED: Offset get() = Unspecified

/** Size.Zero. */
val GeometrySize.Companion.ZERO: GeometrySize get() = Zero

/** The R8 holder of Size's packed-value getters, also named u18a8.u31af. */
typealias u31af = u18a8.u31af
