package prefs

import tick.TickManager

/** What a push wakes the app up to do. */
object LocalPreferences {
    /** The time-tick check (Remote Config refetch when an hour old, next polling message), on the main thread. */
    @JvmStatic
    fun sync() = TickManager.tick(withUIThread = true)
}
