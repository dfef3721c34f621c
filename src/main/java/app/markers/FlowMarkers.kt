package app.markers

/** kotlinx flow's marker symbols. */
object FlowMarkers {
    /** No value seen yet (kotlinx NULL). */
    @JvmField
    val NO_VALUE: Any = Any()
}
