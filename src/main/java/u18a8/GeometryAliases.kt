package u18a8

import androidx.compose.ui.geometry.Offset

// R8 names of androidx.compose.ui.geometry types used by the decompiled sources.

typealias u3ab9 = androidx.compose.ui.geometry.Offset

/** Offset.box-impl: the offset itself, as a (boxed) Offset. */
fun u3ab9(offset: Offset): Offset = offset
