/*
 * String key ordered by its value, as KeyedJobStore's ConcurrentSkipListSet requires.
 */
package app.viewmodel

data class InternalKey internal constructor(
    val value: String
) : Comparable<InternalKey> {
    override fun compareTo(other: InternalKey): Int {
        return this.value.compareTo(other.value)
    }
}
