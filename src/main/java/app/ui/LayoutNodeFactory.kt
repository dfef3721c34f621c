/*
 * Zero-argument factory that keeps a context, a view-producing function, a composition parent, an
 * optional state registry, an offset and a host view. Each invoke builds a fresh
 * Game2PatternResult from them and returns only its layoutNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui

import android.content.Context
import android.view.View
import compose.Owner
import kotlin.jvm.internal.Lambda
import runtime.CompositionParent
import runtime.CompositionParentImpl
import saveable.StateRegistry

class LayoutNodeFactory(
    @JvmField val context: Context,
    @JvmField val unbinder: (Context) -> View,
    symbol: CompositionParentImpl,
    @JvmField val enter: StateRegistry?,
    @JvmField val offset: Int,
    @JvmField val coordinates: View?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Exposed as the CompositionParent interface even though the constructor requires the
     * CompositionParentImpl class.
     */
    @JvmField
    val symbol: CompositionParent = symbol

    override fun invoke(): Any? {
        // coordinates must be an Owner; a null or any other View makes this cast throw before
        // anything is built.
        val owner = coordinates as Owner
        return Game2PatternResult(
            context,
            unbinder,
            symbol,
            enter,
            this.offset,
            owner
        ).layoutNode
    }
}
