/*
 * Continuation that keeps the resumed result and sets the top bit of label, then re-enters
 * ScopeStore.execute with itself.
 */
package com.lorbetix.step.androidplatform;

public final class SuspendResultContinuation extends u1544.u3ab9 {
    public Object result;
    public int label;

    public SuspendResultContinuation(u1665.u1b46 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is OR-ed in; the lower bits of label are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return ScopeStore.execute(this);
    }
}
