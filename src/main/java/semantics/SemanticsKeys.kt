package semantics

import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Static holder of semantics properties. */
object SemanticsKeys {

    /** SemanticsProperties.IsTraversalGroup. */
    @JvmField
    val traversalGroup: SemanticsPropertyKey<Boolean> = SemanticsProperties.IsTraversalGroup

    /** SemanticsProperties.VerticalScrollAxisRange. */
    @JvmField
    val verticalRange: SemanticsPropertyKey<ScrollAxisRange> = SemanticsProperties.VerticalScrollAxisRange

    /** SemanticsProperties.HorizontalScrollAxisRange. */
    @JvmField
    val horizontalRange: SemanticsPropertyKey<ScrollAxisRange> = SemanticsProperties.HorizontalScrollAxisRange
}
