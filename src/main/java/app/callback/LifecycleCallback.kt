/*
 * Start, resume and stop callbacks, called without any owner.
 */
package app.callback

/** Lifecycle start/resume/stop callbacks without an owner argument. */
interface LifecycleCallback {
    fun onStart()
    fun onResume()
    fun onStop()
}
