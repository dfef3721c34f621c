/*
 * Exposes a LazyListState to animated-scroll code. ScratchSession reads the visible items and
 * offsets. ScratchScrollState groups the parts a scroll moves. ScrollRequest jumps the list with
 * requestScrollToItem. Every read goes to the list's current layout info, so the values follow the
 * latest measure pass.
 */
package lazylist

import androidx.compose.foundation.lazy.LazyListItemInfo
import app.ui.dialogs.ScratchNode
import phase.ScratchPhase

/** foundation's LazyListAnimateScrollScope: the animated scroll of a LazyListState. */
class ScratchSession(val state: ScratchScrollState) : ScratchNode {
    /**
     * Read live from the list, so each call reflects the last layout.
     */
    override val firstVisibleItemIndex: Int get() = state.list.firstVisibleItemIndex
    /**
     * The offset, in pixels, by which the first visible item is scrolled past the start.
     */
    override val firstVisibleItemScrollOffset: Int get() = state.list.firstVisibleItemScrollOffset
    /**
     * Gives 0 both when nothing is visible and when item 0 is the last visible item, so callers
     * can't tell these apart.
     */
    override val lastVisibleItemIndex: Int get() = state.list.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

    /** firstVisibleItemIndex (the index a backward scroll is measured from). */
    fun itemCount(): Int = firstVisibleItemIndex

    /** getOffsetForItem(index): the visible item's offset, 0 when it isn't visible. */
    fun offsetOf(index: Int): Int = state.list.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }?.offset ?: 0
}

/** The parts of a LazyListState that an animated scroll moves. */
class ScratchScrollState(val list: ScratchStateHolder) {
    /** LazyListState.scrollPosition. */
    val measure = ScrollRequest(list)

    /** LazyListState.itemAnimator. */
    val itemTracker = ItemTracker()

    /** LazyListState.remeasurement: none is kept, as requestScrollToItem remeasures the list itself. */
    val sharedHolder: Any? = null

    /** LazyListState.layoutInfo. */
    fun layer(): VisibleItems = VisibleItems(list.layoutInfo.visibleItemsInfo)
}

/** LazyListLayoutInfo: its visible items. */
class VisibleItems(val lazyKey: List<LazyListItemInfo>)

/** LazyListScrollPosition: moves the list to an item. */
class ScrollRequest(private val list: ScratchStateHolder) {
    /** The key of the item the position follows; cleared when the position is requested. */
    var anchorKey: Any? = null

    /** requestPositionAndForgetLastKnownKey(index, offset): LazyListState.requestScrollToItem. */
    fun moveTo(index: Int, offset: Int) = list.requestScrollToItem(index, offset)
}

/** LazyLayoutItemAnimator: items being animated, cleared by a reset. */
class ItemTracker {
    /**
     * Starts empty.
     */
    val items: MutableList<Any?> = mutableListOf()
    /**
     * Starts at ScratchPhase.EMPTY, together with the empty list.
     */
    var phase: ScratchPhase = ScratchPhase.EMPTY
}
