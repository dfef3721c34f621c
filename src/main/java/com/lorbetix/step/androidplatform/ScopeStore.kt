/*
 * Keeps one process-wide u15d2 that starts out holding null. execute returns its current value
 * without suspending.
 */
package com.lorbetix.step.androidplatform

import u6c9.u15d2

/** The shared state that StateResetCoroutine renews (the time it was last reset) and execute reads. */
object ScopeStore {
    @JvmField
    val scopeFlow: u15d2 = u15d2(null)

    /** The current state; SuspendResultContinuation brings a suspended call back here. */
    @JvmStatic
    suspend fun execute(): Any? = scopeFlow.value
}
