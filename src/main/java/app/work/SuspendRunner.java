/*
 * Acts as the continuation for a suspending call. On resume it saves the result, sets the flag bit
 * in state, and calls CoroutineHelper.invoke again, passing itself as the last argument.
 */
package app.work;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.proxy.CoroutineHelper;

public final class SuspendRunner extends ContinuationImpl {
    public Object owner;
    public String key;
    public String name;
    public Object receiver;
    public Object result;
    public int state;

    public SuspendRunner(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Saves the resumed value on the continuation, so the re-entered call can read it from
        // this object.
        this.result = value;
        // flags that the suspended call is resumed through this continuation
        this.state |= Integer.MIN_VALUE;
        return CoroutineHelper.invoke(null, null, null, null, null, null, this);
    }
}
