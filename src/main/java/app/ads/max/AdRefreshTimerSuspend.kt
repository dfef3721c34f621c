package app.ads.max

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import repository.DataRepository
import util.AppUtils

/**
 * For the Dialog and HomeScreen placements, suspend until the auto-refresh interval
 * since the last impression has elapsed, then reload.
 */
internal suspend fun AdRefreshTimerSuspend(
    placement: AdPlacement,
    config: DataRepository,
    holder: MaxAdHolder
) {
    if (placement !== AdPlacement.HomeScreen && placement !== AdPlacement.Dialog) return

    val rawInterval = AppUtils.remoteValue(config.settings, "native_ad_refresh_interval_seconds_in_dialog").asLong()
    // A zero or negative remote value falls back to 30 seconds.
    val interval = if (rawInterval <= 0) 30L else rawInterval

    // With no impression recorded yet there is no baseline, so nothing is reloaded.
    val lastUpdate = holder.adInfoState.first() ?: return
    val now = AppUtils.now()
    // For example, a 30 second interval with 12 seconds elapsed waits 18 more seconds before
    // reloading.
    val elapsed = now.timestamp() - lastUpdate.timestamp()

    // An overdue interval reloads at once instead of waiting.
    if (elapsed >= interval) {
        holder.adView.loadAd()
        return
    }

    // Still have time remaining — wait for the difference
    val remaining = (interval - elapsed).toDuration(DurationUnit.SECONDS)
    delay(remaining)
    holder.adView.loadAd()
}
