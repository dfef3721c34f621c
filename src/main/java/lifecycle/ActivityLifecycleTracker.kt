/*
 * Follows the app's activities through the Application lifecycle callbacks and keeps only the one
 * resumed last. currentActivity is null while no activity is resumed or once that activity has
 * been collected.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Registered by the App: keeps the activity that is resumed now. */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Held weakly, so keeping it here never stops a finished activity from being
     * garbage-collected.
     */
    private var current: WeakReference<Activity>? = null

    /**
     * Null after a pause, before the first resume, or once the referent has been collected.
     */
    val currentActivity: Activity? get() = current?.get()

    /**
     * Each resume replaces the tracked activity, so the latest one to resume wins.
     */
    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    /**
     * Clears the reference only when the paused activity is the tracked one. A late pause of an
     * older activity then can't wipe the reference to a newer resumed activity.
     */
    override fun onActivityPaused(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    /**
     * The other callbacks do nothing; only resume and pause change the tracked activity.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}

/**
 * A second name for the same object.
 */
typealias ActivityTracker = ActivityLifecycleTracker
