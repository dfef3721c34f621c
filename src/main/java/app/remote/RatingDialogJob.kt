/*
 * Decides whether to ask for a rating. It reads how often the prompt was shown and when the app
 * was first launched, both from userOperateDataKv on the SuspendAction. Organic users, as recorded
 * in the stored Tenjin attribution, get requestReview on the current activity; all others get
 * RatingDialogNode emitted to NavigationHost. On either path the shown count is incremented and an
 * analytics event is logged.
 */
package app.remote

import com.lorbetix.step.RatingDialogNode

import app.analytics.Analytics
import lifecycle.ActivityLifecycleTracker as OffsetFactory
import app.dialogs.NavNodeWrapper
import app.dialogs.NavigationHost

import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RatingDialogJob(private val ratingManager: SuspendAction) {


    suspend fun run() {
        val openRatingDialogTimes = ratingManager.userOperateDataKv.getOpenRatingDialogTimes()

        val firstTimeLaunchAppInstant = ratingManager.userOperateDataKv.getFirstTimeLaunchAppInstant()
            ?: Instant.fromEpochMilliseconds(0L)
        val now = Clock.System.now()
        val launchedBeforeNow = firstTimeLaunchAppInstant < now
        val launchedThreeDaysAgo = firstTimeLaunchAppInstant < now - 3.toDuration(DurationUnit.DAYS)
        val launchedSevenDaysAgo = firstTimeLaunchAppInstant < now - 7.toDuration(DurationUnit.DAYS)

        // The dialog is offered at most three times, each time only after a longer period since the first launch
        val shouldShowRating = openRatingDialogTimes == 0 && launchedBeforeNow ||
            openRatingDialogTimes == 1 && launchedThreeDaysAgo ||
            openRatingDialogTimes == 2 && launchedSevenDaysAgo

        // For example, count 1 with a first launch two days ago fails the three-day check and
        // returns; a count of 3 or more never matches.
        if (!shouldShowRating) {
            return
        }

        delay(200L)
        if (ratingManager.userOperateDataKv.getTenjinAttr().isOrganic) {
            // The !! throws if no activity is being tracked at this moment.
            ratingManager.requestReview(OffsetFactory.currentActivity!!)
        } else {
            NavigationHost.emitEvent(NavNodeWrapper(RatingDialogNode))
        }

        // Incremented after either path, so the next run is held to the next, longer threshold.
        ratingManager.userOperateDataKv.setOpenRatingDialogTimes(openRatingDialogTimes + 1)

        Analytics.logEvent("rate_dialog_show")
    }


}
