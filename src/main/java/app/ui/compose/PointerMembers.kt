package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

// Pointer-input members under the R8 names this package's sources call.

/** PointerInputChange.id. */
val PointerInputChange.㬌: PointerId get() = id

/** PointerId itself (a boxed id read back). */
val PointerId.㬌: PointerId get() = this

/** PointerInputChange.position. */
val PointerInputChange.㹒: Offset get() = position

/** PointerInputChange.pressed. */
val PointerInputChange.ᕹ: Boolean get() = pressed

/** PointerEvent.changes. */
val PointerEvent.㬌: List<PointerInputChange> get() = changes
