/*
 * Gathers window-inset helpers: InsetsHolder keeps one holder per view in a shared map,
 * LayoutInsets returns its argument unchanged, and InsetsPadding turns insets into padding for a
 * given density.
 */
package layout

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.ui.unit.Density
import java.util.WeakHashMap

/** A RowScope (a Button's content scope). */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope

/** foundation-layout's WindowInsetsHolder: a view's system-bar insets, one holder per view. */
class InsetsHolder(val systemInsets: WindowInsets) {
    /**
     * Weak keys let a holder be dropped once its view is no longer strongly reachable.
     */
    companion object {
        /** The holders by view. */
        @JvmField
        val holders: WeakHashMap<View, InsetsHolder> = WeakHashMap()
    }
}

/** The insets as given (WindowInsets). */
fun LayoutInsets(insets: WindowInsets): WindowInsets = insets

/** WindowInsets.asPaddingValues(density). */
fun InsetsPadding(insets: WindowInsets, density: Density): PaddingValues = insets.asPaddingValues(density)
