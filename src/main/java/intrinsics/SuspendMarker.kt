/*
 * Exposes the coroutine suspension marker as a plain field for callers that compare results
 * against it.
 */
package intrinsics

/** kotlin.coroutines.intrinsics.CoroutineSingletons, for its COROUTINE_SUSPENDED marker. */
object SuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
