package analytics

/** Logs this notification's click event record. */
fun String.logNotification() = Analytics.logEvent(this)
