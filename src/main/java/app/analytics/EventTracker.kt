package app.analytics

/** Logs analytics events. */
object EventTracker {
    /** Analytics.logEvent(name). */
    @JvmStatic
    fun track(name: String) = Analytics.logEvent(name)
}
