/*
 * Rejects null arguments: requireNotNull throws IllegalArgumentException with Kotlin's standard
 * null-parameter message.
 */
package util

/** Kotlin's Intrinsics.checkNotNullParameter, as the lambdas call it. */
object ArgumentChecks {
    @JvmStatic
    fun checkArgument(value: Any?) {
        requireNotNull(value) { "Parameter specified as non-null is null" }
    }
}
