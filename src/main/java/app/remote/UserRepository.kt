/*
 * Holds shared ad and permission flags: a volatile Boolean for the interstitial, and
 * MutableStateFlows that callers set through the setters and observe as flows.
 */
package app.remote

import kotlinx.coroutines.flow.MutableStateFlow

/** The ad state the app shares between its ad flows: whether a full-screen ad is up, and whether ads were shown or impressed. */
class UserRepository {
    /** True while an interstitial is on screen. */
    @Volatile
    var isShowingAd: Boolean = false

    /**
     * A StateFlow drops a value equal to its current one, so setting the same flag twice notifies
     * collectors only once.
     */
    val shown = MutableStateFlow(false)
    val impressed = MutableStateFlow(false)

    fun setShown(isShown: Boolean) {
        shown.value = isShown
    }

    fun markShown(isShown: Boolean) = setShown(isShown)

    fun setImpressed(isImpressed: Boolean) {
        impressed.value = isImpressed
    }

    /** True once a permission request sent the user to the system settings screen. */
    val openedSystemSettings = MutableStateFlow(false)

    fun setOpenedSystemSettings(opened: Boolean) {
        openedSystemSettings.value = opened
    }
}
