/*
 * Sends every new intent to NotificationHelper's click handler, always with false; the started
 * argument plays no part.
 */
package launch

import android.content.Intent
import app.notification2.NotificationHelper

/** MainActivity's handling of a new intent. */
object ExceptionToastLambda {
    /** A notification tap reaching the running activity is routed by [NotificationHelper] (a warm start). */
    fun onIntent(intent: Intent, started: Boolean) {
        NotificationHelper.handleNotificationClick(intent, false)
    }
}
