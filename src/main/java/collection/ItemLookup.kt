package collection

import lazylist.LazyItem

/** Static holder of visible-item lookups. */
object ItemLookup {
    /** visibleItemsInfo.lastOrNull(): the last visible item, when it is a lazy item of ours; else null. */
    @JvmStatic
    fun lookup(items: List<*>): Any? = items.lastOrNull() as? LazyItem
}
