/*
 * Counts steps per local clock hour, keeping the current hour and its step count in an MMKV store
 * and handing hour changes to background tasks. Each call records one step.
 */
package app.steps;

import com.tencent.mmkv.MMKV;

import app.analytics.Analytics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.data.StepRecordRepository;

import app.proxy.CoroutineHelper;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;

public final class StepTracker {

  public final StepStore store;
  public final StepRecordRepository scope;

  public StepTracker(StepStore store, StepRecordRepository scope) {
    this.store = store;
    this.scope = scope;
  }

  public final void updateStepRecord() {
    Instant now = Analytics.now();

    // A value of 0 is taken to mean no hour has been recorded yet.
    long lastHour = store.lastActiveHourEpochSeconds();

    TimeZone timeZone = TimeZone.Companion.currentSystemDefault();

    LocalDateTime full = CoroutineHelper.toLocalDateTime(now, timeZone);
    LocalDateTime hourlyStamp =
        new LocalDateTime(full.getYear(), full.getMonthNumber(), full.getDayOfMonth(), full.getHour(), 0, 0, 0);
    Instant thisHour = CoroutineHelper.toInstant(hourlyStamp, timeZone);

    MMKV mmkv = store.mmkv;

    // The first call stores this hour with a count of 1, launches InitialStepRecordTask on the IO
    // dispatcher and skips the hour comparison.
    if (lastHour == 0) {
      mmkv.Ѭ(thisHour.getEpochSeconds(), "step_track_mmkv_store_last_active_hour_instant_epoch_seconds");
      mmkv.䁑(1, "step_track_mmkv_store_last_active_hour_steps");

      // Initialized.
      Analytics.launch(
        GlobalScope.INSTANCE,
        Dispatchers.getIO(),
        null,
        new InitialStepRecordTask(this, null),
        2
      );

      return;
    }

    // When the hour has moved on, the stored count is not touched here; the old and new hours go
    // to HourlyStepRecordTask on the IO dispatcher.
    if (lastHour != thisHour.getEpochSeconds()) {
      Analytics.launch(
        GlobalScope.INSTANCE,
        Dispatchers.getIO(),
        null,
        new HourlyStepRecordTask(this, lastHour, thisHour, null),
        2
      );
    } else {
      // Within the same hour the step is counted by writing the stored count plus one.
      mmkv.䁑(store.lastActiveHourSteps() + 1, "step_track_mmkv_store_last_active_hour_steps");
    }
  }
}
