/*
 * Lets lazy-list layout code reach parts of Compose's lazy list and placement API through plain
 * functions and small types. Items are looked up by key through a KeyIndexMap, sorted by that
 * map's index, and placed at offsets packed into a Long. The high 32 bits of a packed offset hold
 * x and the low 32 bits hold y. placeAt removes the apparent-to-real shift before placing, because
 * placeWithLayer adds it back.
 */
package lazylist

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.PlacementScopeAccess
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import lazylayout.KeyIndexMap

/** foundation's LazyListItemInfo: an item of a lazy list's layout. */
interface LazyItem

/** foundation's LazyListItemProvider: the list's items, by index and by key. */
interface LazyListItemProvider {
    /** The items' keys and indices. */
    val keyIndexMap: KeyIndexMap

    /** Composes the item at [index] (LazyLayoutItemProvider.Item), in [composer]. */
    fun Item(index: Int, key: Any?, composer: Composer, changed: Int)
}

/** foundation's LazyListMeasuredItemProvider: measures the item at an index. */
abstract class LazyMeasuredItemProvider(val itemProvider: Any?) {
    /** The item at [index], measured. */
    abstract fun getAndMeasure(index: Int): LazyMeasuredItem
}

/** Orders items by their index in [keyIndexMap]: ascending for [kind] 0 and 1, descending for 2 and 3. */
class KeyIndexComparator(val keyIndexMap: KeyIndexMap, val kind: Int) : Comparator<LazyMeasuredItem> {
    /**
     * Items are compared by their current index, not by their keys. A key the map doesn't hold
     * gets -1, so it sorts before every known item in ascending order.
     */
    override fun compare(a: LazyMeasuredItem, b: LazyMeasuredItem): Int {
        // Example: indices 3 and 7 compare to -1, so a comes first when kind is 0 or 1.
        val order = keyIndexMap.getIndex(a.key).compareTo(keyIndexMap.getIndex(b.key))
        // Kinds 2 and 3 negate the order, so the same pair gives 1 and b comes first.
        return if (kind < 2) order else -order
    }
}

/** Placeable.PlacementScope's parent size and direction (protected there). */
object PlacementScopes {
    /** PlacementScope.parentLayoutDirection. */
    @JvmStatic
    fun layoutDirectionOf(scope: Placeable.PlacementScope): LayoutDirection = PlacementScopeAccess.parentLayoutDirection(scope)

    /** PlacementScope.parentWidth. */
    @JvmStatic
    fun parentWidthOf(scope: Placeable.PlacementScope): Int = PlacementScopeAccess.parentWidth(scope)
}

/** A placement scope of no parent, to place a placeable at an absolute offset. */
private object AbsolutePlacementScope : Placeable.PlacementScope() {
    /**
     * With width 0 and left-to-right direction, this scope gives no parent to mirror against, so
     * offsets are used exactly as given.
     */
    override val parentWidth: Int get() = 0
    /**
     * Left-to-right keeps x as given; place and placeWithLayer do not mirror for direction in any
     * case.
     */
    override val parentLayoutDirection: LayoutDirection get() = LayoutDirection.Ltr
}

/** Measured.parentData. */
fun Placeable.parentData(): Any? = parentData

/** Placeable.apparentToRealOffset (protected there): half the gap between the size and the measured size, packed into a Long. */
val Placeable.apparentToRealOffset: Long
    get() = app.jvm.u4ab.䁑((width - measuredWidth) / 2, (height - measuredHeight) / 2)

/**
 * Placeable.placeAt (protected there) at a packed offset that already holds apparentToRealOffset:
 * PlacementScope.placeWithLayer, which adds apparentToRealOffset itself, at the offset less it.
 */
fun Placeable.placeAt(position: Long, zIndex: Float, layerBlock: ((GraphicsLayerScope) -> Unit)?) {
    // x is the high 32 bits, less half the width gap. Example: width 100, measuredWidth 90 and
    // packed x 25 place at 20, and placeWithLayer adds the 5 back.
    val x = (position shr 32).toInt() - (width - measuredWidth) / 2
    // y is the low 32 bits, less half the height gap, computed the same way as x.
    val y = (position and 0xFFFFFFFFL).toInt() - (height - measuredHeight) / 2
    // Placement runs in the parentless scope, so the offset stays absolute whatever the caller's
    // own scope is.
    with(AbsolutePlacementScope) {
        // Without a layer block the placeable is placed plainly; with one it gets its own graphics
        // layer, configured by that block.
        if (layerBlock == null) place(IntOffset(x, y), zIndex) else placeWithLayer(IntOffset(x, y), zIndex, layerBlock)
    }
}

/** Composer.skipping. */
internal fun Composer.isSkipping(): Boolean = skipping
