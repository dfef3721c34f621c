/*
 * Function that does one of two jobs, chosen by its constructor: placing measured items, or
 * recording keys for item indices. The placement form aligns each non-null item against a packed
 * (startIndex, endIndex) pair and places it at the resulting offset. The key form, given one
 * interval, writes each index's key into a KeyIndexMap and a KeyWindow for the indices the
 * interval shares with [startIndex, endIndex].
 */
package app.compose.bridge

import app.proxy.CoroutineHelper
import app.collection.KeyIndexMap
import app.geometry.LayoutDirection
import app.shape.OffsetValue
import app.layout.MeasuredItem
import app.layout.PlacementScope
import app.lazy.KeyWindow
import app.lazy.Range
import app.lazy.content.KeyedContent
import app.ui.OffsetAlignmentRule
import kotlin.jvm.internal.Lambda

class RangeFiller : Lambda<Unit>, Function1<Any?, Unit> {
    val startIndex: Int
    val endIndex: Int
    val array: Any?
    val target: Any?
    val caseIndex: Int
    constructor(subgroups: Array<MeasuredItem?>, positionalScope: AlignedLayout, startIndex: Int, endIndex: Int) : super(1) { caseIndex = 0; array = subgroups; target = positionalScope; this.startIndex = startIndex; this.endIndex = endIndex }
    /**
     * The loop treats the second value as an inclusive last index, although the parameter is named
     * as a count.
     */
    constructor(firstVisibleItem: Int, visibleItemsCount: Int, slotTable: KeyIndexMap, masks: KeyWindow) : super(1) { caseIndex = 1; this.startIndex = firstVisibleItem; this.endIndex = visibleItemsCount; array = slotTable; target = masks }

    override fun invoke(p1: Any?) {
        val e = endIndex
        val s = startIndex
        when (caseIndex) {

            // Places every present item aligned inside the (startIndex, endIndex) area.
            0 -> {
                val scope      = p1 as PlacementScope
                val subgroups        = array as Array<MeasuredItem?>
                val positionalScope     = target as AlignedLayout
                for (sub in subgroups) {
                    sub ?: continue
                    val alignment  = positionalScope.config.alignment
                    // sub.first/second and s/e are each packed into a long; the high 32 bits of
                    // the align result give x, and unpackY gives y.
                    val key        = (alignment as OffsetAlignmentRule).align(CoroutineHelper.pack(sub.first, sub.second), CoroutineHelper.pack(s, e), LayoutDirection.Ltr)
                    PlacementScope.place(scope, sub, (key shr 32).toInt(), OffsetValue.unpackY(key))
                }
            }

            // Records the key of every index of the interval that lies in [startIndex, endIndex].
            else -> {
                val interval = p1 as Range
                val factory     = (interval.value as KeyedContent).delegate
                val start                  = interval.start
                val from                   = maxOf(s, start)
                // Clamps to the overlap. An interval starting at 10 with size 5 covers 10..14;
                // with startIndex 12 and endIndex 20 this gives from=12 and to=14, so three keys
                // are written. With no overlap the loop is skipped.
                val to                     = minOf(e, interval.size + start - 1)
                if (from <= to) {
                    var ordinal            = from
                    while (true) {
                        // The factory receives the index relative to the interval start; a null
                        // factory or a null result falls back to a key computed from the ordinal.
                        val key = if (factory != null) { factory(ordinal - start) ?: androidx.compose.foundation.lazy.layout.u5dd.㱫(ordinal) } else androidx.compose.foundation.lazy.layout.u5dd.㱫(ordinal)
                        val map         = array as KeyIndexMap
                        // A negative result encodes the insertion slot.
                        val idx         = map.indexOf(key).let { if (it >= 0) it else it.inv() }
                        map.keys[idx]       = key
                        map.values[idx]       = ordinal
                        val keyWindow        = target as KeyWindow
                        // The window is indexed relative to its offset, so ordinal minus offset
                        // must fall inside the array.
                        keyWindow.array[ordinal - keyWindow.offset]    = key
                        if (ordinal == to) break
                        ordinal            = ordinal + 1
                    }
                }
            }
        }
    }
}
