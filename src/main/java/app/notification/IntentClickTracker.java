/*
 * Logs how the app was started from an intent that may carry a notification click source. Cold and
 * hot starts get different event names, and a hot start from a click also sets the shared
 * hotStartState flow to false.
 */
package app.notification;

import android.content.Intent;

import app.analytics.Analytics;

import app.core.ProcessScope;

import app.di.IoDispatcher;

import app.flow.KTypeNullability;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class IntentClickTracker {

  /**
   * Created from true and set to false only by a hot start that carries a click source.
   */
  public static final MutableStateFlow hotStartState = KTypeNullability.create(true);

  public static void handleClickIntent(Intent intent, boolean isColdStart) {
    if (intent == null) {
      return;
    }

    String from = intent.getStringExtra("NotiPendingIntentPassedToIntentExtra_click_from");

    // The suffix ends the event name, so a hot start from source "daily" logs
    // "start_up_from_daily_hot".
    String coldStartSuffix = isColdStart ? "" : "_hot";

    // A missing or empty source hands the suffix to a StartUpEventTask launched on the process
    // scope instead of logging directly.
    if (from == null || from.length() == 0) {
      Analytics.launch(
          ProcessScope.INSTANCE,
          IoDispatcher.INSTANCE,
          null,
          new StartUpEventTask(coldStartSuffix, null),
          2
      );

    } else {
      Analytics.logEvent("start_up_from_" + from + coldStartSuffix);

      // Blanking the source means handling this intent again falls into the empty-source branch
      // rather than logging the same click twice.
      intent.putExtra(
          "NotiPendingIntentPassedToIntentExtra_click_from",
          ""
      );

      if (!isColdStart) {
        MutableStateFlow stateFlow = hotStartState;
        while (true) {
          Object prev = stateFlow.getValue();
          ((Boolean)prev).booleanValue();
          // Retries until compareAndSet wins, so a concurrent writer cannot leave the flag
          // unchanged.
          if (stateFlow.compareAndSet(prev, false)) {
            break;
          }
        }
      }
    }
  }

}
