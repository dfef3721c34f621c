package app.ads.max

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import util.AppUtils

/**
 * Restarts auto-refresh and, when a refresh is pending, records a native impression.
 */
internal suspend fun AdRefreshSuspend(holder: MaxAdHolder) {
    // The key is read before auto-refresh restarts, so the impression is logged under the key
    // current on entry even if a callback changes it afterwards.
    val currentKey = holder.adKeyState.first()
    holder.adView.startAutoRefresh()

    if (holder.refreshEnabledState.first() && currentKey != null) {
        AppUtils.logEvent("ad_${currentKey}_native_impress")
        AppUtils.logEvent("ad_native_impress")
        holder.adInfoState.update { AppUtils.now() }
        // Clearing the flag makes one pending refresh produce exactly one impression.
        holder.refreshEnabledState.update { false }
    }
}
