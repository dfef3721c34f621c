/*
 * Suspends by passing msDelay to the holder's resumeState.wait; the field named TAG holds that
 * ViewHolder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui

class RetryDelayCoroutine(
    @JvmField val TAG: ViewHolder,
    @JvmField val msDelay: Long
) {
    suspend fun run() {
        this.TAG.resumeState.wait(this.msDelay)
    }
}
