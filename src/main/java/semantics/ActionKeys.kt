package semantics

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Static holder of semantics actions. */
object ActionKeys {

    /** SemanticsActions.ScrollBy. */
    @JvmField
    val scrollBy: SemanticsPropertyKey<AccessibilityAction<(x: Float, y: Float) -> Boolean>> = SemanticsActions.ScrollBy
}
