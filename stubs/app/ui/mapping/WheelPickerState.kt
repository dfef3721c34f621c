// Stand-in for the compose wheel-picker library's state, item scope and value classes (library not served); called members only.
package app.ui.mapping

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf

/** The picker's state: the selected index over a lazy list. */
class AdShowState(initialIndex: Int = 0) {
    private val index = mutableIntStateOf(initialIndex)

    /** The list the picker scrolls. */
    val lazyListState = LazyListState(initialIndex)

    /** The selected index, observable. */
    val currentIndex: State<Int> get() = index

    /** The selected index. */
    fun current(): Int = index.intValue

    /** Selects [to] and scrolls there at once. */
    suspend fun scrollTo(to: Int) {
        index.intValue = to
        lazyListState.scrollToItem(to)
    }

    /** Selects [to] and scrolls there animated. */
    suspend fun animateScrollTo(to: Int) {
        index.intValue = to
        lazyListState.animateScrollToItem(to)
    }
}

/** The scope an item is drawn in: the picker's state holder and the item's own content. */
class ItemScope(val state: ScrollStateHolder, val content: @Composable (Int) -> Unit)

/** A picked value. */
data class ItemValue(val value: Int)
