/*
 * Routes drag-and-drop events through a tree of nodes found by a shared traverse key. Each node
 * keeps primaryTarget, the value interested returns for it when a session starts, and
 * secondaryTarget, the descendant under the pointer. startDragSession must come before moves and
 * endDragSession after, because start requires a null primaryTarget and end clears both.
 * dispatchDragMove picks the child under the pointer and sends entered, ended and move calls down
 * the tree, and the casts require every stored target to be a DragTargetNode.
 */
package app.drag

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseChildren
import androidx.compose.ui.node.traverseDescendants
import app.dragkey.DragTargetTraverseKey
import app.geometry.contains
import app.geometry.position
import app.platform.interested

internal class DragTargetNode : Modifier.Node(), TraversableNode, ParamValue {

    var primaryTarget: ParamValue? = null
    var secondaryTarget: ParamValue? = null

    /**
     * A drop goes to the child under the pointer first, then to this node's own target, and
     * reports false if neither is set.
     */
    override fun onDrop(event: ModuleScope): Boolean {
        secondaryTarget?.let { newNode ->
            return (newNode as DragTargetNode).onDrop(event)
        }
        primaryTarget?.let { primaryNode ->
            return (primaryNode as DragTargetNode).onDrop(event)
        }
        return false
    }

    override fun onDragEntered(event: ModuleScope) {
        // onDragEntered returns Unit, so the elvis reaches the secondary target only when
        // primaryTarget is null; onDragExited below follows the same rule.
        primaryTarget?.onDragEntered(event) ?: secondaryTarget?.onDragEntered(event)
    }

    override fun onDragEnded(event: ModuleScope) {
        primaryTarget?.let { primaryNode -> (primaryNode as DragTargetNode).onDragEnded(event) }
        secondaryTarget?.let { secondaryNode -> (secondaryNode as DragTargetNode).onDragEnded(event) }
        // Only the child is forgotten, and primaryTarget stays until endDragSession.
        secondaryTarget = null
    }

    override fun onDragExited(event: ModuleScope) {
        primaryTarget?.let { primaryNode -> (primaryNode as DragTargetNode).onDragExited(event) }
            ?: secondaryTarget?.let { secondaryNode ->
                (secondaryNode as DragTargetNode).onDragExited(
                    event
                )
            }
    }

    override fun startDragSession(event: ModuleScope): Boolean {
        if (!isAttached) return false

        // A session that was never closed by endDragSession makes this throw
        // IllegalStateException.
        check(primaryTarget == null) { "DragAndDropTarget self reference must be null " + "at the start of a drag and drop session" }
        primaryTarget = interested(event) as ParamValue?
        var childHandledNode = false
        // Every child is visited, because the lambda returns true, and each one is started, so the
        // result is true if this node or any descendant accepted the session.
        traverseChildren { child ->
            childHandledNode = childHandledNode or child.startDragSession(event)
            true
        }

        return childHandledNode || primaryTarget != null
    }

    override fun endDragSession(event: ModuleScope) {
        if (!node.isAttached) return

        // Children are ended first, then this node's own target, and both fields are cleared so
        // the next startDragSession passes its check.
        traverseChildren { child ->
            child.endDragSession(event)
            true
        }

        primaryTarget?.let { node -> (node as DragTargetNode).endDragSession(event) }
        primaryTarget = null
        secondaryTarget = null

    }

    override fun onDetach() {

        primaryTarget = null
        secondaryTarget = null
    }

    override val traverseKey: Any
        get() = DragTargetTraverseKey

    fun dispatchDragMove(event: ModuleScope) {

        val oldTarget = secondaryTarget
        // Keep the current child while the pointer stays inside it, otherwise look for the first descendant under it
        val newTarget: ParamValue? =
            if (oldTarget != null && contains(oldTarget, position(event.event.x, event.event.y))) {
                oldTarget
            } else if (node.isAttached) {
                var firstMatch: ParamValue? = null
                // Traversal stops at the first descendant that contains the pointer, so when
                // children overlap, the earlier one in tree order wins.
                traverseDescendants(DragTargetTraverseKey) { child ->
                    val target = child as DragTargetNode
                    if (contains(target, position(event.event.x, event.event.y))) {
                        firstMatch = target
                        TraverseDescendantsAction.CancelTraversal
                    } else {
                        TraverseDescendantsAction.ContinueTraversal
                    }
                }
                firstMatch
            } else {
                null
            }

        // Example: when the pointer moves from open space into child A, primaryTarget gets
        // onDragEnded, and A gets onDragEntered plus the move, which it passes further down.
        // Leaving A reverses this, and moving straight from A to B ends A and enters B.
        if (newTarget != null && oldTarget == null) {
            primaryTarget?.let { dragAndDropTarget -> (dragAndDropTarget as DragTargetNode).onDragEnded(event) }
            val newDragAndDropTarget = newTarget as DragTargetNode

            newDragAndDropTarget.onDragEntered(event)
            newDragAndDropTarget.dispatchDragMove(event)

        } else if (newTarget == null && oldTarget != null) {

            (oldTarget as DragTargetNode).onDragEnded(event)
            primaryTarget?.let { dragAndDropTarget ->
                (dragAndDropTarget as DragTargetNode).onDragEntered(event)
                dragAndDropTarget.dispatchDragMove(event)
            }
        } else if (newTarget != oldTarget) {
            oldTarget?.let { dragAndDropTarget -> (dragAndDropTarget as DragTargetNode).onDragEnded(event) }
            newTarget?.let { dragAndDropTarget ->
                (dragAndDropTarget as DragTargetNode).onDragEntered(event)
                dragAndDropTarget.dispatchDragMove(event)
            }
        } else if (newTarget != null) {
            (newTarget as DragTargetNode).dispatchDragMove(event)
        } else {
            (primaryTarget as DragTargetNode?)?.dispatchDragMove(event)
        }

        // Stored for the next move, when it becomes oldTarget.
        secondaryTarget = newTarget
    }
}
