/*
 * Aliases Compose's Android host view and gives a view embedded in it an accessibility parent
 * taken from the Compose semantics tree. The suppressions let the file reach internal members of
 * the host view and the layout nodes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package platform

import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat

typealias ComposeHostView = AndroidComposeView

/**
 * The accessibility delegate AndroidComposeView.addAndroidView gives an AndroidView's holder: its
 * accessibility parent is the nearest semantics node above [node], or the host view itself.
 */
class HostAccessibilityDelegate(
    private val composeView: AndroidComposeView,
    private val node: LayoutNode,
    private val thisView: View
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        var parent = node.parent
        // Layout nodes without collapsed semantics are skipped, so a plain layout wrapper between
        // the view and a labelled node is passed over.
        while (parent != null && parent.collapsedSemantics == null) parent = parent.parent
        val rootId = composeView.semanticsOwner.unmergedRootSemanticsNode.id
        // The root semantics node and a walk that found nothing both map to the host view id.
        val parentId = parent?.semanticsId?.takeIf { it != rootId } ?: AccessibilityNodeProviderCompat.HOST_VIEW_ID
        info.setParent(thisView, parentId)
    }
}
