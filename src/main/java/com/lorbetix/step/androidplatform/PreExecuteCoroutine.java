/*
 * Coroutine body for a pending request's pre-execute step. It logs the step's start and end, then
 * hands a BackgroundWorkCoroutine for the same request and params to a builder. It stores the
 * returned handle on the request's deferred field. create copies the request, context and params
 * into a fresh instance and sets its scope. invoke chains create and invokeSuspend, so scope is
 * always set before the body reads it.
 */
package com.lorbetix.step.androidplatform;

import android.util.Log;

import u182e.u3174_2;

import u1e52.u1459;

import step.ui.scratch.PendingRequest;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class PreExecuteCoroutine extends u1544.u697 implements u7e9.u403 {
    /**
     * Set only by create and read back as a CoroutineScope in invokeSuspend; a directly
     * constructed instance leaves it null.
     */
    public Object scope;
    public final PendingRequest task;
    public final CoroutineContext context;
    public final Object[] params;

    public PreExecuteCoroutine(PendingRequest task, CoroutineContext context, Object[] params, u1665.u1b46 continuation) {
        super(2, continuation);
        this.task = task;
        this.context = context;
        this.params = params;
    }

    @Override
    public final u1665.u1b46 create(Object obj, u1665.u1b46 continuation) {
        PreExecuteCoroutine preExecuteCoroutine = new PreExecuteCoroutine(this.task, this.context, this.params, continuation);
        // The receiver passed to create becomes the scope in which the background work is
        // launched.
        preExecuteCoroutine.scope = obj;
        return preExecuteCoroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((PreExecuteCoroutine) create(receiver, (u1665.u1b46) continuation)).invokeSuspend(u1459.㬌);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = u30a7.u113c.COROUTINE_SUSPENDED;
        ue9c.u5dd.ₚ(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Both log lines carry the request id, so start and finish can be matched per request in a
        // shared log.
        Log.d("CoroutinesAsyncTask", this.task.requestId + " onPreExecute started");
        Log.d("CoroutinesAsyncTask", this.task.requestId + " onPreExecute finished");
        // Runs the background work asynchronously in the given context
        this.task.deferred = u3174_2.㝟(coroutineScope, this.context, new BackgroundWorkCoroutine(this.task, this.params, null), 2);
        // Returns at once; the body does not wait on the stored deferred, so callers read
        // task.deferred for the background result.
        return u1459.㬌;
    }
}
