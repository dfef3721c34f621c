/*
 * Connects a ViewHolder to its LayoutNode. Type 0 registers the holder with a ComposeHostView: it
 * maps the holder to the node and the node to the holder, adds the holder as a child, and sets up
 * accessibility. Type 0 then makes sure the wrapped view sits inside the holder. Every other type
 * only runs ViewLayout.layoutHolder for the pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui

import androidx.compose.ui.node.LayoutNode
import androidx.core.view.ViewCompat
import interop.ViewLayout
import kotlin.jvm.internal.Lambda
import platform.ComposeHostView
import platform.HostAccessibilityDelegate

class ViewHolderLambda(
    @JvmField val holder: ViewHolder,
    @JvmField val node: LayoutNode,
    @JvmField val type: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val hostView = p1 as? ComposeHostView
                // When p1 is not a ComposeHostView, registration is skipped, but the wrapped view
                // is still reparented below.
                if (hostView != null) {
                    hostView.androidViewsHandler
                        .holderToLayoutNode[this.holder] = this.node
                    hostView.androidViewsHandler.addView(this.holder)
                    hostView.androidViewsHandler
                        .layoutNodeToHolder[this.node] = this.holder
                    // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so the holder is reported to
                    // accessibility services, and the delegate links it to the host view and node.
                    ViewCompat.setImportantForAccessibility(this.holder, 1)
                    ViewCompat.setAccessibilityDelegate(
                        this.holder,
                        HostAccessibilityDelegate(hostView, this.node, hostView)
                    )
                }
                // The identity check skips the add when the holder already owns the view, because
                // adding a view that already has a parent throws.
                if (this.holder.view.parent !== this.holder) {
                    this.holder.addView(this.holder.view)
                }
            }
            1 -> ViewLayout.layoutHolder(this.holder, this.node)
            else -> ViewLayout.layoutHolder(this.holder, this.node)
        }
        return Unit
    }

}
