package notificationchannels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The channel of the ongoing step tracking notification, id "StepTrackingService", named [name]. Low
 * importance: it is reposted on every step, so it must not sound or pop up.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun createNotificationChannel(name: String): NotificationChannel =
    NotificationChannel("StepTrackingService", name, NotificationManager.IMPORTANCE_LOW)
