/*
 * Abstract value reader for owners. Subclasses define both the lookup and the permission check.
 */
package app.codec

import app.state3.Model
import app.state3.SubscriptionSource

/** A value kept for owners: [get] reads it for an owner, [accepts] says whether an owner may. */
abstract class NodeUtil {
    abstract fun get(owner: SubscriptionSource): Any?

    abstract fun accepts(owner: Model): Boolean
}
