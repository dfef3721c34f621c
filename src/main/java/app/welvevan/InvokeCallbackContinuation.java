/*
 * Suspend block of two arguments that runs the stored callback once per run and finishes with
 * Unit, never suspending. invoke builds a fresh copy through create, bound to the given
 * completion, and runs its body at once.
 */
package app.welvevan;

import app.proxy.CoroutineHelper;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that invokes the given callback when it runs.
 */
public final class InvokeCallbackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // 调用闭包
    public final Function0 callback;

    public InvokeCallbackContinuation(Function0 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new InvokeCallbackContinuation(this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument must be a CoroutineScope, otherwise the cast throws
        // ClassCastException.
        InvokeCallbackContinuation block = (InvokeCallbackContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result is checked through CoroutineHelper.throwOnFailure before the callback, so if
        // the check throws, the callback is skipped.
        CoroutineHelper.throwOnFailure(result);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
