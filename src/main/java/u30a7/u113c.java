/*
 * Exposes Kotlin's coroutine-suspended marker as a static field that Java code can compare results
 * against.
 */
package u30a7;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** kotlin.coroutines.intrinsics (R8 name): the COROUTINE_SUSPENDED marker. */
public final class u113c {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private u113c() {
    }
}
