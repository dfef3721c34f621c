/*
 * Shares one unbuffered event flow: emit suspends until every current collector has taken the
 * value.
 */
package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's event flow that the battery request of PermissionRequestAction kind 2 reads. */
object EventFlows {
    val flow = MutableSharedFlow<Any>()
}
