package app.state3

import androidx.compose.runtime.mutableStateOf
import app.codec.NodeUtil

/**
 * Holds a single value for one owner in a snapshot state.
 */
class SingleOwnerState(private val owner: Model) : NodeUtil() {
    /**
     * Starts as null until a value is stored.
     */
    private val ownerState = mutableStateOf<Any?>(null)

    override fun get(owner: SubscriptionSource): Any? {
        // Owners are compared by identity; any other owner fails with IllegalStateException.
        check(owner === this.owner)
        return ownerState.value
    }

    override fun accepts(owner: Model): Boolean = owner === this.owner
}
