/*
 * Reruns a view's update action on its handler's thread when a state the update block read
 * changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package layout

import app.ui.ViewHost
import app.ui.ViewUpdateAction

/** AndroidViewHolder's OnCommitAffectingUpdate: a state read by the update block changed, so run it again on the view's thread. */
object UpdateType {
    /**
     * When the holder's handler is null, nothing is posted and the update is skipped.
     */
    @JvmField
    val LAYOUT: (ViewHost) -> Unit = { holder -> holder.handler?.post { ViewUpdateAction(holder, 1).invoke() } }
}
