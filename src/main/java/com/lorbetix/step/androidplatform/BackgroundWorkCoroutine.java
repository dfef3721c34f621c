/*
 * Runs the scratch request's background work as a suspendable body with two states. create copies
 * the request and raw params into a new instance bound to a continuation and records the receiver
 * as its scope. invoke builds such an instance and starts it. On first entry, invokeSuspend hands
 * the params, as Integers, to PixelProgressTask together with that scope.
 */
package com.lorbetix.step.androidplatform;

import kotlinx.coroutines.CoroutineScope;
import step.ui.scratch.PendingRequest;
import u1665.u1b46;

/**
 * The scratch task's doInBackground as the coroutine that PreExecuteCoroutine starts with async:
 * runs PixelProgressTask on the request's arguments and answers its result.
 */
public final class BackgroundWorkCoroutine extends u1544.u697 implements u7e9.u403 {
    public Object scope;
    public int label;
    public final PendingRequest task;
    public final Object[] params;

    public BackgroundWorkCoroutine(PendingRequest task, Object[] params, u1b46 continuation) {
        super(2, continuation);
        this.task = task;
        this.params = params;
    }

    @Override
    public final u1b46 create(Object obj, u1b46 continuation) {
        BackgroundWorkCoroutine coroutine = new BackgroundWorkCoroutine(this.task, this.params, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((BackgroundWorkCoroutine) create(receiver, u1b46.of((kotlin.coroutines.Continuation<?>) continuation))).invokeSuspend(u1e52.u1459.㬌);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ue9c.u5dd.ₚ(obj);
        if (this.label != 0) {
            // Resumed after PixelProgressTask suspended: obj is its answer.
            return obj;
        }
        // label is set before the call, so a resume after PixelProgressTask suspends takes the
        // early return above instead of running the task again.
        this.label = 1;
        Integer[] args = new Integer[this.params.length];
        for (int i = 0; i < args.length; i++) {
            // Every param must be an Integer; any other type throws ClassCastException here.
            args[i] = (Integer) this.params[i];
        }
        return new PixelProgressTask(this.task, args).invoke((CoroutineScope) this.scope, this);
    }
}
