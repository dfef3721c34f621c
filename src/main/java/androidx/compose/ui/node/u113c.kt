package androidx.compose.ui.node

/** ui's Remeasurement: a layout that can be measured again at once. */
interface u113c {
    /** Remeasurement.forceRemeasure(). */
    fun ᰣ()
}
