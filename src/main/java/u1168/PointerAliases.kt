/*
 * Gives short names to Compose pointer-input types. It also adds a function that returns a
 * PointerId unchanged, for callers that expect a function.
 */
package u1168

import androidx.compose.ui.input.pointer.PointerId

// R8 names of androidx.compose.ui.input.pointer types used by the decompiled sources.

typealias u124c = androidx.compose.ui.input.pointer.AwaitPointerEventScope
typealias u38ee_2 = androidx.compose.ui.input.pointer.PointerInputChange
typealias u37db = androidx.compose.ui.input.pointer.PointerId
typealias ua0a = androidx.compose.ui.input.pointer.PointerEvent

/** PointerId.box-impl: the id itself, as a (boxed) PointerId. */
fun u37db(id: PointerId): PointerId = id
