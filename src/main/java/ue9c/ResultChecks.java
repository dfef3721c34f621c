/*
 * Lets Kotlin code reach the standard library's Result failure check through a public Java static
 * method.
 */
package ue9c;

/** kotlin.ResultKt.throwOnFailure, which Kotlin code outside the stdlib cannot name. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception of a failed Result value; does nothing for a success value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
