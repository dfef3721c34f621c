/*
 * Lays out a checkable row: a tri-state checkbox without its own click handler, followed by
 * arbitrary composable content run inside the caller's Composer. The content is cast to a
 * two-argument function and called with the current composer and a changed mask of 0.
 */
package app.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A checkable item's state (Compose's ToggleableState: On, Off, Indeterminate). */
typealias ItemState = androidx.compose.ui.state.ToggleableState

/**
 * An item (SwitchedRenderLambda, with an explicit Composer): a tri-state box beside [content], a
 * composable (Composer, Int) lambda that is handed [value] as its changed flags' neighbour.
 */
@Suppress("UNCHECKED_CAST")
fun ContentItem(content: Function2<*, *, *>, state: ItemState, value: Int, enabled: Boolean, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
    runtime.composeIn(composer) {
        Row(modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // Because onClick is null the checkbox handles no taps itself, so its look changes
            // only through the state argument.
            TriStateCheckbox(state, onClick = null, enabled = enabled)
            Box(Modifier.padding(start = 8.dp)) { (content as (Any?, Any?) -> Any?)(currentComposer, 0) }
        }
    }
