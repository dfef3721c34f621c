/*
 * Holds two static platform helpers: one returns the Crashlytics singleton, the other derives a
 * weight-adjusted Typeface from the configuration's font weight adjustment.
 */
package app.platform

import com.google.firebase.crashlytics.FirebaseCrashlytics

object PlatformUtils {
    /** FirebaseCrashlytics.getInstance(). */
    @JvmStatic
    fun crashReporter(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Material's TypefaceUtils.maybeCopyWithFontWeightAdjustment: the typeface with the system's
     * font weight adjustment (API 31+) added, or null when there is none.
     */
    @JvmStatic
    fun adjustFontWeight(configuration: android.content.res.Configuration, typeface: android.graphics.Typeface?): android.graphics.Typeface? {
        if (android.os.Build.VERSION.SDK_INT < 31 || typeface == null) return null
        val adjustment = configuration.fontWeightAdjustment
        // Int.MAX_VALUE is Configuration's undefined adjustment and 0 means no change, so both
        // give null.
        if (adjustment == Int.MAX_VALUE || adjustment == 0) return null
        // The sum is clamped to 1..1000: weight 400 plus 300 gives 700, and 900 plus 300 gives
        // 1000.
        return android.graphics.Typeface.create(typeface, (typeface.weight + adjustment).coerceIn(1, 1000), typeface.isItalic)
    }
}
