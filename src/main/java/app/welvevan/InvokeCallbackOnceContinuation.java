/*
 * Suspend block of two arguments that calls the stored callback on each run and returns Unit
 * without suspending. invoke makes a fresh copy through create, bound to the given completion, and
 * runs its body immediately.
 */
package app.welvevan;

import app.proxy.CoroutineHelper;

import continuation.Continuation;

import core.Unit;

import coroutine.SuspendBlock;

import function.BinaryAction;
import function.Callback;

import suspension.SuspendState;

import tasks.WithdrawViewModel;

/**
 * Suspend block that invokes the given callback when it runs.
 */
public final class InvokeCallbackOnceContinuation extends SuspendBlock implements BinaryAction {

    // 调用闭包
    public final Callback callback;

    public InvokeCallbackOnceContinuation(Callback callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new InvokeCallbackOnceContinuation(this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument must be a WithdrawViewModel, or the cast throws ClassCastException.
        InvokeCallbackOnceContinuation block = (InvokeCallbackOnceContinuation) create((WithdrawViewModel) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // If this check throws, the callback is not invoked.
        CoroutineHelper.throwOnFailure(result);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
