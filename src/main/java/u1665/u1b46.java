/*
 * Gives Java coroutine classes one continuation type with an Object result, and adapts
 * continuations that do not implement it.
 */
package u1665;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.Continuation (R8 name), as the Java coroutine classes type their completions. */
public interface u1b46 extends Continuation<Object> {

    /** Sees any continuation as a u1b46, handing context and results on to it. */
    @SuppressWarnings("unchecked")
    static u1b46 of(Continuation<?> continuation) {
        // An existing u1b46 is returned as itself, so repeated wrapping does not stack adapters.
        if (continuation instanceof u1b46) return (u1b46) continuation;
        final Continuation<Object> target = (Continuation<Object>) continuation;
        // The adapter keeps no state of its own, and context lookups and every result go straight
        // to the wrapped continuation.
        return new u1b46() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
