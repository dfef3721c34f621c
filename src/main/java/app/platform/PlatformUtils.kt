package app.platform

import com.google.firebase.crashlytics.FirebaseCrashlytics

object PlatformUtils {
    /** FirebaseCrashlytics.getInstance(). */
    @JvmStatic
    fun crashReporter(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
