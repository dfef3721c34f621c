/*
 * Coroutine bodies typed against the standard Continuation extend this class. On each resume, a
 * failure reaches invokeSuspend as a ResultChecks.Failure value rather than as a throw. A throw
 * from the body goes to completion as a failure. A COROUTINE_SUSPENDED return leaves completion
 * waiting for a later resume of this block.
 */
package suspendsupport

import resultsupport.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda (internal to the stdlib), for the coroutine bodies
 * the release build wrote out by hand: [create] makes the running copy, [invokeSuspend] runs it up
 * to its next suspension, and a resume hands the result on to [completion] when it ends.
 */
abstract class SuspendBlock(val arity: Int, val completion: Continuation<*>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        // A null completion fails at this cast, before invokeSuspend runs.
        @Suppress("UNCHECKED_CAST")
        val done = completion as Continuation<Any?>
        val outcome = try {
            invokeSuspend(result.exceptionOrNull()?.let { ResultChecks.Failure(it) } ?: result.getOrNull())
        } catch (e: Throwable) {
            done.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) done.resumeWith(Result.success(outcome))
    }
}
