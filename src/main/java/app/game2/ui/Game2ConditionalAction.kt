/*
 * Gates a zero-argument action on principal and axiom: invoke always defers to invoke_2, where
 * axiom 0 or 1 runs the action only if principal is true, 2 only if it is false, and any other
 * value runs it unconditionally before reporting the current activity's intent.
 */
package app.game2.ui

import lifecycle.ActivityTracker
import app.notification.IntentClickTracker
import app.notification2.NotificationHelper
import kotlin.jvm.internal.Lambda

class Game2ConditionalAction(val principal: Boolean, val action: Function0<Unit>, val axiom: Int) : Lambda<Unit>(0), Function0<Unit> {
  /**
   * Defaults axiom to 3, which takes the unconditional tracking branch.
   */
  constructor(principal: Boolean, action: Function0<Unit>) : this(principal, action, 3)

  override fun invoke() {
    when (axiom) {
      0 -> invoke_2()
      1 -> invoke_2()
      2 -> invoke_2()
      else -> invoke_2()
    }
  }

  fun invoke_2() {
    when (axiom) {
      0 -> {
        if (principal) {
          action()
        }
      }
      1 -> {
        if (principal) {
          action()
        }
      }
      2 -> {
        if (!principal) {
          action()
        }
      }
      else -> {
        // Runs the action, then passes the current activity's intent to the trackers.
        action()
        val trackerState = IntentClickTracker.hotStartState
        val activity = ActivityTracker.currentActivity
        // A null current activity passes a null intent here.
        IntentClickTracker.handleClickIntent(activity?.intent, principal)
        val helper = NotificationHelper
        val activity1 = ActivityTracker.currentActivity
        helper.handleNotificationClick(activity1?.intent, false)
      }
    }
  }
}
