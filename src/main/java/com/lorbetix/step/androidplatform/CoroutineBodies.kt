package com.lorbetix.step.androidplatform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import step.ui.scratch.PendingRequest
import kotlin.coroutines.CoroutineContext

// The Java coroutine bodies (SuspendLambda subclasses) in the forms the Kotlin callers use them.

/** StateResetCoroutine as a launch block (no completion yet: launch gives one through create). */
@Suppress("UNCHECKED_CAST")
fun StateResetCoroutine(): suspend CoroutineScope.() -> Unit =
    StateResetCoroutine(null) as suspend CoroutineScope.() -> Unit

/** PreExecuteCoroutine without a completion; [run] starts it. */
fun PreExecuteCoroutine(task: PendingRequest, context: CoroutineContext, params: Array<Any?>): PreExecuteCoroutine =
    PreExecuteCoroutine(task, context, params, null)

/** Runs a Java coroutine body with [scope] as its receiver (SuspendLambda.invoke(scope, continuation)). */
@Suppress("UNCHECKED_CAST")
suspend fun u1544.u697.run(scope: CoroutineScope): Any? =
    (this as suspend CoroutineScope.() -> Any?).invoke(scope)

/** Runs the post-execute step in the caller's own coroutine scope. */
suspend fun BackgroundTaskCoroutine.run() = coroutineScope { invoke(this) }
