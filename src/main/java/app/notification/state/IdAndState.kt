/*
 * Pairs a string id with an integer state and gives the pair value equality, so two instances
 * match only when both id and state are equal.
 */
package app.notification.state

import enums.EnumOrdinals

class IdAndState(
    val state: Int,
    val id: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdAndState) return false
        if (id != other.id) return false
        return state == other.state
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Folds in EnumOrdinals.ordinal(state) instead of the raw state, while equals compares the
        // raw state directly.
        result = 31 * result + EnumOrdinals.ordinal(state)
        return result
    }

    override fun toString(): String {
        return "IdAndState(id=$id, state=${androidx.appcompat.widget.u4ab.ह(state)})"
    }
}
