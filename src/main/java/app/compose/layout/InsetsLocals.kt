@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.layout

import androidx.compose.foundation.layout.ModifierLocalConsumedWindowInsets
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalReadScope

/** foundation-layout's modifier locals of window insets. */
object InsetsLocals {
    /** ModifierLocalConsumedWindowInsets: the insets consumed by the modifiers above. */
    val modifierLocal get() = ModifierLocalConsumedWindowInsets
}

/** ModifierLocalReadScope's `local.current`, called as a function. */
fun <T> ModifierLocalReadScope.getCurrent(local: ModifierLocal<T>): T = local.current
