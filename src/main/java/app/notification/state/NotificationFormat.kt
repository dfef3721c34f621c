package app.notification.state

import android.content.Context
import app.util.hasNotificationPermission
import kotlin.time.Duration
import app.util.kmToMiles as kilometresToMiles

/** Whether notifications can be posted (app.util.hasNotificationPermission). */
fun Context.canPostNotifications(): Boolean = hasNotificationPermission(this)

/** The duration as hours:minutes:seconds, e.g. 0:10:00. */
fun Duration.formatDuration(): String =
    toComponents { hours, minutes, seconds, _ -> "%d:%02d:%02d".format(hours, minutes, seconds) }

/** Kilometres to miles (app.util.kmToMiles). */
fun Float.kmToMiles(): Float = kilometresToMiles()
