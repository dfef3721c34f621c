/*
 * A function class for graphics-layer blocks, so layer blocks can be held and compared as objects;
 * Default is a shared instance that changes nothing.
 */
package style

import androidx.compose.ui.graphics.GraphicsLayerScope

/** A graphics-layer block placed with a placeable (Compose's layer block, GraphicsLayerScope.() -> Unit). */
abstract class StyleValue : (GraphicsLayerScope) -> Unit {
    companion object {
        /** Compose's DefaultLayerBlock: a layer that changes nothing. */
        @JvmField
        val Default: StyleValue = object : StyleValue() {
            // The empty body leaves every property of the scope untouched.
            override fun invoke(scope: GraphicsLayerScope) {}
        }
    }
}
