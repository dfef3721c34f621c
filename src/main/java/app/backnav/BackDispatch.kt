/*
 * Holds the registered back callbacks and the one a gesture is running for, and cancels that
 * gesture.
 */
package app.backnav

/** androidx.activity OnBackPressedCallback. */
typealias OnBackPressedCallback = androidx.activity.OnBackPressedCallback

/**
 * The back-dispatch state BackCallbackHandler works on (OnBackPressedDispatcher's): the added
 * callbacks, newest last; the callback a back gesture is in progress for; cancelling that gesture.
 */
class DaysSerializer {
    /**
     * Newest last, so lastOrNull finds the most recently added enabled callback.
     */
    val onBackPressedCallbacks = ArrayDeque<OnBackPressedCallback>()
    var inProgressCallback: OnBackPressedCallback? = null

    /** Cancels the gesture in progress: its callback (else the newest enabled one) is told so. */
    fun onBackCancelled() {
        val callback = inProgressCallback ?: onBackPressedCallbacks.lastOrNull { it.isEnabled }
        // Cleared first, so no gesture stays marked in progress even if handleOnBackCancelled
        // throws.
        inProgressCallback = null
        // With neither an in-progress nor an enabled callback, nothing is notified.
        callback?.handleOnBackCancelled()
    }
}
