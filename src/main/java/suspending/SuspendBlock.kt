/*
 * Coroutine bodies extend this class, and each resume runs one step of the body and decides
 * whether the chain goes on. An incoming failure is not thrown into the body; it reaches
 * invokeSuspend as a ResultChecks.Failure value. A throw from the body goes to completion as a
 * failure result.
 */
package suspending

import continuations.Resumable
import resultsupport.ResultChecks
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda (internal to the stdlib) with a Continuation<Any?>
 * [create], as suspendsupport.SuspendBlock: [create] makes the running copy, [invokeSuspend] runs it
 * to its next suspension, and a resume hands the result on to [completion] when it ends.
 */
abstract class SuspendBlock(val arity: Int, val completion: Resumable?) : Resumable {
    /**
     * The context is borrowed from completion, so a block built with a null completion throws
     * NullPointerException here.
     */
    override val context: CoroutineContext get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Resumable): Resumable =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val done = completion!!
        val outcome = try {
            invokeSuspend(result.exceptionOrNull()?.let { ResultChecks.Failure(it) } ?: result.getOrNull())
        } catch (e: Throwable) {
            done.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) done.resumeWith(Result.success(outcome))
    }
}
