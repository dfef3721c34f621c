package app.compose.collections

import androidx.compose.ui.layout.AlignmentLine

/** Static holder of empty collections. */
object EmptyCollections {
    /** emptyMap(), as a layout's alignment lines. */
    @JvmField
    val emptyMap: Map<AlignmentLine, Int> = emptyMap()
}
