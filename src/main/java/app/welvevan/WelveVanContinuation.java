package app.welvevan;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes {@link WelveVanStep#invoke} on its target step.
 */
public final class WelveVanContinuation extends ContinuationImpl {

    public WelveVanStep pending;

    public final WelveVanStep target;

    // Result handed in when the call is resumed
    public Object result;
    // Bit 31 marks that the call is being resumed
    public int label;

    public WelveVanContinuation(WelveVanStep target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 tells the target step it is being resumed rather than called fresh.
        this.label = this.label | (-2147483647 - 1);
        // Passes null as the first argument; the step reads its inputs from this continuation
        // instead.
        return this.target.invoke(null, this);
    }
}
