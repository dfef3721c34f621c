package app.compose.alignment

import androidx.compose.ui.unit.LayoutDirection

/**
 * foundation-layout's CrossAxisAlignment (internal there): where a child goes on a Row's or
 * Column's cross axis.
 */
abstract class CrossAxisAlignment {
    /** The child's offset when [crossAxisSize] is the free cross-axis space (container size less child size). */
    abstract fun arrangeHorizontally(crossAxisSize: Int, layoutDirection: LayoutDirection): Int
}
