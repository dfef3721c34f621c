@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui

import kotlin.jvm.internal.Lambda
import layout.UpdateType

/**
 * Runs one of two actions on [view], chosen by [switchId]: 0 asks the layout node to remeasure,
 * any other value dispatches the pending update while the view is attached.
 */
class ViewUpdateAction(view: ChildViewHost, val switchId: Int) : Lambda<Unit>(0), () -> Unit {
    val view: ViewHost = view

    /**
     * switchId is fixed at construction, so each instance always takes the same branch on every
     * call.
     */
    override fun invoke() {
        when (switchId) {
            0 -> view.layoutNode.requestRemeasure()
            else -> if (view.updatePending && view.isAttachedToWindow) { ViewHost.of(view).dispatch(view, UpdateType.LAYOUT, view.update) }
        }
    }
}
