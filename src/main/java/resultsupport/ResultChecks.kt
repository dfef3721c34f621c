/*
 * Turns a resume result into a throw: a Failure rethrows the exception it holds, and any other
 * value, null included, returns without effect.
 */
package resultsupport

/** kotlin.ResultKt.throwOnFailure for the results [suspendsupport.SuspendBlock] resumes with. */
object ResultChecks {
    /** A failed resume: the exception the coroutine body throws on. */
    class Failure(val exception: Throwable)

    /** kotlin.ResultKt.throwOnFailure. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Failure) throw result.exception
    }
}
