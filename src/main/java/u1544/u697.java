/*
 * Lets subclasses implement create with u1b46 completions. The standard create wraps any
 * Continuation with u1b46.of and forwards to the subclass.
 */
package u1544;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import u1665.u1b46;

/** Kotlin's SuspendLambda (R8 name): a suspend lambda whose create takes a u1b46 completion. */
public abstract class u697 extends SuspendLambda implements u1b46 {

    protected u697(int arity, u1b46 completion) {
        super(arity, completion);
    }

    public abstract u1b46 create(Object value, u1b46 completion);

    /** What the coroutine machinery calls: hands on to the u1b46 create. */
    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The double cast only relabels the type, and the object the subclass returns is passed
        // through as is.
        return (Continuation<Unit>) (Continuation<?>) create(value, u1b46.of(completion));
    }
}
