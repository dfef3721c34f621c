/*
 * Exposes a shared column scope and a per-view cache of system-bar insets to callers that pass a
 * Composer.
 */
package androidx.work

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import layout.InsetsHolder
import runtime.ColumnScopes

/** R8 holder that ended up in this package: [Ꮀ] is foundation-layout's ColumnScopeInstance. */
@Suppress("NonAsciiCharacters")
object u375a {

    /** ColumnScopeInstance. */
    @JvmField
    val Ꮀ: ColumnScopes = ColumnScopes

    /** WindowInsetsHolder.current(): the holder of the composition's view, its system-bar insets read once. */
    @JvmStatic
    fun ᐞ(composer: Composer): InsetsHolder {
        val view = composer.consume(LocalView)
        // Holders are cached per View, so insets are read only the first time a view is seen, and
        // this lookup never rereads them.
        return InsetsHolder.holders.getOrPut(view) {
            val bars = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.systemBars())
            // When no root insets exist yet, every side is 0, and that zero holder stays cached.
            InsetsHolder(WindowInsets(bars?.left ?: 0, bars?.top ?: 0, bars?.right ?: 0, bars?.bottom ?: 0))
        }
    }
}
