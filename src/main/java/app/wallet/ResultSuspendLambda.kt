/*
 * A two-argument suspend lambda built on SuspendLambda. invoke makes a fresh copy bound to the
 * caller's continuation through create, then runs its body at once with Unit. The body checks both
 * the resumed result and the stored value for failure before it throws NullPointerException.
 */
package app.wallet

import app.proxy.CoroutineHelper
import app.function.RewardedOpener
import util.ResourceReleaser
import kotlin.coroutines.Continuation
import suspendsupport.SuspendBlock as SuspendLambda

class ResultSuspendLambda(
    private val block: RewardedOpener,
    continuation: Continuation<Any?>?
) :
    SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    private var result: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        ResourceReleaser.throwOnFailure(p1)
        // p2 must be a Continuation; any other value fails the cast.
        return (create(null, p2 as Continuation<*>) as ResultSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineHelper.throwOnFailure(result)

        ResourceReleaser.throwOnFailure(this.result)

        throw NullPointerException()
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        // The copy keeps the same block and records value in result, which invokeSuspend checks.
        val result = ResultSuspendLambda(block, completion as Continuation<Any?>)
        result.result = value

        return result
    }
}
