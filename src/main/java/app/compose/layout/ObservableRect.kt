/*
 * Holds a Rect in a mutable state so that edge reads go through the state, and assigning bounds
 * replaces the whole Rect. The edge getters ignore density and layout direction and return the
 * stored pixel edges.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.layout

import androidx.compose.runtime.MutableState
import app.compose.unit.Density
import app.compose.unit.LayoutDirection
import app.compose.util.Helpers

class ObservableRect(
    rect: Rect,
    val name: String
) : Insets {
    val state: MutableState<Any?> = app.jvm.ua0a.䀒(rect)

    /**
     * The getter casts the state's value back to Rect, so only Rect values should be stored in the
     * state.
     */
    var bounds: Rect
        set(value) {
            state.value = value
        }
        get() = state.value as Rect

    /**
     * Equality compares only the current bounds; the name plays no part, and an instance always
     * equals itself.
     */
    override fun equals(other: Any?) = other === this || other is ObservableRect && bounds == other.bounds

    override fun hashCode() = name.hashCode()

    /**
     * Lists the name followed by the four current edges in parentheses.
     */
    override fun toString(): String {
        return Helpers.appendClosing(
            StringBuilder().append(name)
                .append("(left=").append(bounds.left)
                .append(", top=").append(bounds.top)
                .append(", right=").append(bounds.right)
                .append(", bottom="),
            bounds.bottom,
            ')'
        )
    }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = bounds.left

    override fun getBottom(density: Density): Int = bounds.bottom

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = bounds.right

    override fun getTop(density: Density): Int = bounds.top
}
