/*
 * A suspendable job that records when the first push notification should fire. It takes the
 * current instant before any optional settings delay, so the delay does not push the target back.
 * If the stored next-notification instant is epoch 0, it adds first_push_after_of_minutes to that
 * instant and writes the epoch millis under storeId + "_next_noti_instant". With 30 minutes
 * configured and a start at T, the stored value is T plus 1,800,000 ms.
 */
package app.dialogs

import app.analytics.Analytics

import app.coroutines.WorkScope

import app.extensions.toDuration

import app.notification.state.ScratchMath

import app.notification2.PollingMessageProvider
import app.notification2.PollingNotifier

import app.time.Settings
import app.time.TimeSpanUnit

import app.jvm.u4ab as Intrinsics
import datetime.toEpochMilli

class FirstPushScheduler(val settings: Settings?) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        val instant = Analytics.now()
        if (settings != null) {
            ScratchMath.delay(settings.delay)
        }
        // Store the first push time only when no next notification time is stored yet.
        if (PollingNotifier.getNextNotiInstant().toEpochMilli() == 0L) {
            val second = instant.plus(
                PollingMessageProvider.pollingConfig.first_push_after_of_minutes.toDuration(TimeSpanUnit.MINUTES)
            )
            val storeId = PollingMessageProvider.storeId
            val mmkv = Intrinsics.㱩(storeId)
            mmkv.Ѭ(second.toEpochMilli(), storeId + "_next_noti_instant")
        }
    }
}
