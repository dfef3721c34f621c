/*
 * Reports a placed node's pixel size to a callback held as an untyped value.
 */
package app.ui.placement

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * onGloballyPositioned callback (ContentSlot): once the node is placed, its size in pixels
 * (IntSize) goes to [target] when that is a one-argument callback. [kind] and [source] name the
 * caller's variant and content; they don't change what is reported.
 */
class PlacementCallback(val kind: Int, val source: Any?, val target: Any?) : (LayoutCoordinates) -> Unit {
    /**
     * The as? cast checks only that target is a one-argument function, so a null or non-function
     * target makes this call do nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(coordinates: LayoutCoordinates) {
        (target as? (Any?) -> Any?)?.invoke(coordinates.size)
    }
}
