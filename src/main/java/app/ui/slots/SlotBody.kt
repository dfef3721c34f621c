/*
 * Wraps untyped composable content so that it can be passed where a no-argument composable is
 * expected.
 */
package app.ui.slots

import androidx.compose.runtime.Composable

/**
 * The body ContentSlot hands to its frame: draws [content] (a composable lambda). [action], [label],
 * [trailing] and [kind] are the caller's other arguments, kept for its variant.
 */
class SlotBody(
    val action: Any?,
    val content: Any?,
    val label: Any?,
    val trailing: Any?,
    val kind: Int,
) : @Composable () -> Unit {
    /**
     * A null content fails this cast with an exception rather than drawing nothing.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        (content as @Composable () -> Unit)()
    }
}
