/*
 * Checks and requests the exemption through PowerManager. request finds the hosting Activity and
 * returns early when the app is already exempt. It then tries the per-app prompt for a result and
 * falls back to the general settings list. Only the prompt reports back; the fallback screen
 * returns nothing.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import app.util.findActivity

/**
 * Asks the system to exempt the app from battery optimisation (so step counting keeps running).
 * The system prompt's result comes back to MainActivity.onActivityResult as [REQUEST_CODE]; where
 * that prompt can't be opened, the battery-optimisation settings list opens instead.
 */
class IgnoreBatteryOptimizationRequester {

    /** Whether the app is already exempt from battery optimisation. */
    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        // A missing PowerManager counts as not exempt.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager? ?: return false
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** Whether the exemption is granted; false without an activity. */
    fun isGranted(activity: Activity?): Boolean = activity != null && isIgnoringBatteryOptimizations(activity)

    /** Same as [isGranted]. */
    fun check(activity: Activity?): Boolean = isGranted(activity)

    /** Opens the system prompt, or the settings list where the prompt isn't available; nothing once exempt. */
    @SuppressLint("BatteryLife")
    fun request(context: Context?) {
        // A null context, or one with no Activity behind it, makes request do nothing, since
        // startActivityForResult needs an Activity.
        val activity = context?.findActivity() ?: return
        if (isIgnoringBatteryOptimizations(activity)) return
        // The package: URI names this app as the one to exempt.
        val prompt = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${activity.packageName}"))
        try {
            activity.startActivityForResult(prompt, REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            try {
                // Started without a result, so onActivityResult hears nothing from this path.
                activity.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            } catch (e: ActivityNotFoundException) {
                // When neither screen exists, the failure is only printed and the caller sees a
                // normal return.
                e.printStackTrace()
            }
        }
    }

    companion object {
        /** The request code MainActivity.onActivityResult answers. */
        const val REQUEST_CODE = 36864

        /** The analytics user property that records the exemption. */
        const val ignoring = "ignoring_battery_optimizations"
    }
}
