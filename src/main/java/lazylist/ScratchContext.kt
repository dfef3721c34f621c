/*
 * Gives semantics code a LazyListState's first visible index, its forward-scroll flag and its
 * scroll offset, under the names that code calls. Each value is read from the list on demand and
 * never copied.
 */
package lazylist

import androidx.compose.runtime.IntState

/** foundation's lazy-list semantics state (LazyLayoutSemanticState over a LazyListState). */
class ScratchContext(val state: ScratchListState)

/** The LazyListState that the semantics read their pseudo scroll offsets from. */
class ScratchListState(val list: ScratchStateHolder) {
    /** LazyListState.scrollPosition: its scroll offset as an IntState. */
    val measure: ScrollPositionView = ScrollPositionView(list)

    /** LazyListState.firstVisibleItemIndex. */
    fun pageSpan(): Int = list.firstVisibleItemIndex

    /** LazyListState.canScrollForward. */
    fun isReversed(): Boolean = list.canScrollForward
}

/** LazyListScrollPosition: the first visible item's scroll offset. */
class ScrollPositionView(private val list: ScratchStateHolder) {
    /** LazyListScrollPosition.scrollOffsetState. */
    val offsetState: IntState = object : IntState {
        // Computed on every read from the list's current scroll offset, so it never holds a value
        // of its own that could go stale.
        override val intValue: Int get() = list.firstVisibleItemScrollOffset
    }
}
