/*
 * Lifecycle callback that, on start or on resume, adds the key to a KeyedJobStore's set and starts
 * its job, while stop does nothing.
 */
package app.viewmodel

import app.callback.LifecycleCallback

class KeyAction(
    private val owner: KeyedJobStore,
    private val key: String
) : LifecycleCallback {
    override fun onStart() {
        owner.keys.add(InternalKey(key))
        owner.startJob(key)
    }

    override fun onResume() {
        owner.keys.add(InternalKey(key))
        owner.startJob(key)
    }

    override fun onStop() {
    }
}
