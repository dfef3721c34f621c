/*
 * Holds one app-wide shared flow with no replay, so a collector does not receive values emitted
 * before it subscribed.
 */
package app.updates

import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's update flow that the battery request of PermissionRequestAction kind 3 reads. */
object UpdateFlows {
    val flow = MutableSharedFlow<Any>()
}
