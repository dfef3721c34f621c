/*
 * Keeps per-key entries for lazy-list items between measure passes and rearranges the positioned
 * item list after each pass. updateAnimations swaps in the new key index map and, when no entries
 * are tracked, resets to EmptyKeyIndexMap and returns. Otherwise it drops positioned keys from the
 * map, marks keys still known to the new layout as removed, sorts the start, end, remaining and
 * placed lists by key index, and gives those items main-axis positions before the first or after
 * the last positioned item. Remaining items are then prepended, placed items appended, and all
 * scratch collections cleared for the next call.
 */
package lazylist

import keymap.EmptyKeyIndexMap
import lazylayout.KeyIndexMap
import maps.MapAccess
import support.Nulls
import unit.IntOffsets

class ItemPlacementAnimator {
    /**
     * Key index map of the last measured items.
     */
    var currentLayout: KeyIndexMap? = null

    /**
     * Per-item entries, keyed by item key.
     */
    val animationsByKey = LinkedHashMap<Any?, Any?>()

    /**
     * We reuse these arrays during measuring.
     */
    val keysToRemove = LinkedHashSet<Any?>()
    val startItems = ArrayList<LazyMeasuredItem>()
    val endItems = ArrayList<LazyMeasuredItem>()
    val remainingItems = ArrayList<LazyMeasuredItem>()
    val placedItems = ArrayList<LazyMeasuredItem>()

    fun startAnimation(item: LazyMeasuredItem) {
        Nulls.check(MapAccess.getValue(item.key, animationsByKey))
        throw NullPointerException()
    }

    fun updateAnimations(
        leftBound: Int,
        rightBound: Int,
        layoutWidth: Int,
        positionedItems: ArrayList<LazyMeasuredItem>,
        layout: LazyMeasuredItemProvider,
        isVertical: Boolean,
        layoutDirection: Boolean,
        reverseLayout: Boolean,
    ) {
        // The old map orders start and end items by their previous index, while the new one orders
        // remaining and placed items.
        val oldLayout = currentLayout
        val newLayout = (layout.itemProvider as LazyListItemProvider).keyIndexMap
        currentLayout = newLayout

        for (i in positionedItems.indices) {
            val item = positionedItems[i]
            repeat(item.getPlaceableCount()) { placeableIndex ->
                item.placeables[placeableIndex].parentData()
            }
        }

        // Here currentLayout becomes the empty map, not newLayout, so the next call sees that as
        // its old layout.
        if (animationsByKey.isEmpty()) {
            animationsByKey.clear()
            currentLayout = EmptyKeyIndexMap.instance
            return
        }
        positionedItems.firstOrNull()?.index
        // scrollOffset is the main-axis start for end items, and for placed items when
        // layoutDirection is false.
        val scrollOffset = if (isVertical) layoutWidth else rightBound
        if (isVertical) {
            app.jvm.u4ab.䁑(0, leftBound)
        } else {
            app.jvm.u4ab.䁑(leftBound, 0)
        }

        // False only when layoutDirection is false and reverseLayout is true, which skips the
        // start and end handling and the startAnimation calls.
        val useVelocityDirection = layoutDirection || !reverseLayout

        // Start from every tracked key and strike the keys of positioned items, leaving only keys
        // that left the positioned set.
        keysToRemove.addAll(animationsByKey.keys)
        for (i in positionedItems.indices) {
            val item = positionedItems[i]
            keysToRemove -= item.key
            repeat(item.getPlaceableCount()) { index ->
                item.placeables[index].parentData()
            }
            animationsByKey -= item.key
        }

        if (useVelocityDirection && oldLayout != null) {
            if (startItems.size > 1) {
                startItems.sortWith(KeyIndexComparator(oldLayout, 2))
            }
            if (startItems.size > 0) {
                val item = startItems[0]
                // Start items are offset by minus their size with spacing, e.g. size 40 plus
                // spacing 8 gives -48, just before the main-axis origin.
                val mainAxisOffset = -item.mainAxisSizeWithSpacing
                Nulls.check(MapAccess.getValue(item.key, animationsByKey))
                val offset = item.getOffset(0)
                // The high 32 bits of the packed offset stay the first argument for vertical
                // items; horizontal items keep the y part and take the main-axis value first.
                if (item.isVertical) {
                    app.jvm.u4ab.䁑((offset shr 32).toInt(), mainAxisOffset)
                } else {
                    app.jvm.u4ab.䁑(mainAxisOffset, IntOffsets.y(offset))
                }
                throw NullPointerException()
            }
            if (endItems.size > 1) {
                endItems.sortWith(KeyIndexComparator(oldLayout, 0))
            }
            if (endItems.size > 0) {
                val item = endItems[0]
                val mainAxisOffset = scrollOffset
                Nulls.check(MapAccess.getValue(item.key, animationsByKey))
                val offset = item.getOffset(0)
                if (item.isVertical) {
                    app.jvm.u4ab.䁑((offset shr 32).toInt(), mainAxisOffset)
                } else {
                    app.jvm.u4ab.䁑(mainAxisOffset, IntOffsets.y(offset))
                }
                throw NullPointerException()
            }
        }

        // keys that are still known to the new layout but no longer positioned
        for (key in keysToRemove) {
            // getIndex returns -1 for keys the new layout no longer knows, and those are removed
            // from the map; known keys are measured again at their new index and flagged removed.
            val reusedItem = newLayout.getIndex(key)
            if (reusedItem != -1) {
                layout.getAndMeasure(reusedItem).removed = true
                Nulls.check(MapAccess.getValue(key, animationsByKey))
                throw NullPointerException()
            }
            animationsByKey.remove(key)
        }

        if (remainingItems.size > 1) {
            remainingItems.sortWith(KeyIndexComparator(newLayout, 3))
        }
        var offsetEnd = 0
        // Remaining items stack backwards from the start: with sizes 30 and 20 and a first
        // positioned offset of 100 they land at 70 and 50, or at -30 and -50 when layoutDirection
        // is false.
        for (i in remainingItems.indices) {
            val item = remainingItems[i]
            offsetEnd += item.mainAxisSizeWithSpacing
            item.setPosition(
                if (layoutDirection) positionedItems.first().mainAxisOffset - offsetEnd else -offsetEnd,
                rightBound,
                layoutWidth,
            )
            if (useVelocityDirection) {
                startAnimation(item)
                throw NullPointerException()
            }
        }

        if (placedItems.size > 1) {
            placedItems.sortWith(KeyIndexComparator(newLayout, 1))
        }
        offsetEnd = 0
        // Placed items stack forward past the end: with the last positioned item at 200 and size
        // 50, sizes 30 and 20 start at 250 and 280.
        for (i in placedItems.indices) {
            val item = placedItems[i]
            val startOffset = if (layoutDirection) {
                val lastItem = positionedItems.last()
                lastItem.mainAxisOffset + lastItem.mainAxisSizeWithSpacing + offsetEnd
            } else {
                scrollOffset + offsetEnd
            }
            offsetEnd += item.mainAxisSizeWithSpacing
            item.setPosition(startOffset, rightBound, layoutWidth)
            if (useVelocityDirection) {
                startAnimation(item)
                throw NullPointerException()
            }
        }

        // Remaining items were laid out nearest-first going backwards, so reversing puts them in
        // ascending position order before they are prepended.
        remainingItems.reverse()
        positionedItems.addAll(0, remainingItems)
        positionedItems.addAll(placedItems)

        // Emptying the shared lists and key set keeps the next measure pass from seeing stale
        // items.
        startItems.clear()
        endItems.clear()
        remainingItems.clear()
        placedItems.clear()
        keysToRemove.clear()
    }
}
