/*
 * A positional read contract: callers pair count() with itemAt to walk the items.
 */
package items

/** A list of items read by position (the AnimatedContent lambdas look an item up in it). */
interface ItemList {
    fun count(): Int
    fun itemAt(index: Int): Any?
}
