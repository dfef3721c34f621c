package app.steps;

import com.tencent.mmkv.MMKV;

import app.analytics.Analytics;

import app.core.ProcessScope;

import app.data.StepRecordRepository;

import app.di.IoDispatcher;

import app.proxy.CoroutineHelper;

import app.time.CalendarDateTime;
import app.time.TimePoint;
import app.time.TimeZoneInfo;
import app.time.TimeZones;

/**
 * Keeps per-hour step counts in MMKV under the last active hour.
 */
public final class StepTracker {

  public final StepStore store;
  public final StepRecordRepository scope;

  public StepTracker(StepStore store, StepRecordRepository scope) {
    this.store = store;
    this.scope = scope;
  }

  public final void updateStepRecord() {
    TimePoint now = Analytics.now();

    long lastHour = store.lastActiveHourEpochSeconds();

    TimeZoneInfo timeZone = TimeZones.systemDefault();

    CalendarDateTime full = CoroutineHelper.toLocalDateTime(now, timeZone);
    CalendarDateTime hourlyStamp =
        new CalendarDateTime(full.year(), full.month(), full.day(), full.hour(), 64);
    TimePoint thisHour = CoroutineHelper.toInstant(hourlyStamp, timeZone);

    MMKV mmkv = store.mmkv;

    // Zero means no hour is stored yet, so this hour is initialized with one step.
    if (lastHour == 0) {
      mmkv.Ѭ(thisHour.epochSeconds(), "step_track_mmkv_store_last_active_hour_instant_epoch_seconds");
      mmkv.䁑(1, "step_track_mmkv_store_last_active_hour_steps");

      // Initialized.
      Analytics.launch(
        ProcessScope.INSTANCE,
        IoDispatcher.INSTANCE,
        null,
        new InitialStepRecordTask(this, null),
        2
      );

      return;
    }

    // When the hour has changed, the stored hour is handed to a background task instead of being
    // incremented here.
    if (lastHour != thisHour.epochSeconds()) {
      Analytics.launch(
        ProcessScope.INSTANCE,
        IoDispatcher.INSTANCE,
        null,
        new HourlyStepRecordTask(this, lastHour, thisHour, null),
        2
      );
    } else {
      mmkv.䁑(store.lastActiveHourSteps() + 1, "step_track_mmkv_store_last_active_hour_steps");
    }
  }
}
