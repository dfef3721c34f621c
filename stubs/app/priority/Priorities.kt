// Stands in for transport-runtime's Priority and PriorityMapping (not served).
package app.priority

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

object Priorities {
    /** The priority stored as [value]. */
    @JvmStatic
    fun fromInt(value: Int): Priority = Priority.entries.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
