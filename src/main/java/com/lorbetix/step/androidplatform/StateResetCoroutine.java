/*
 * Coroutine that replaces the value held in ScopeStore.scopeFlow with a newly built Instant. It
 * builds the instant once. It then loops, reading the flow's current value and passing that value
 * and the instant to the flow's п call, until that call returns true. create returns a fresh
 * instance, and invoke runs the body on it.
 */
package com.lorbetix.step.androidplatform;

import u182e.u3174_2;

import u1e52.u1459;

import kotlinx.datetime.Instant;

import u6c9.u15d2;

public final class StateResetCoroutine extends u1544.u697 implements u7e9.u403 {
    public StateResetCoroutine(u1665.u1b46 continuation) {
        super(2, continuation);
    }

    @Override
    public final u1665.u1b46 create(Object obj, u1665.u1b46 continuation) {
        return new StateResetCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((StateResetCoroutine) create(receiver, (u1665.u1b46) continuation)).invokeSuspend(u1459.㬌);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = u30a7.u113c.COROUTINE_SUSPENDED;
        ue9c.u5dd.ₚ(obj);
        // Built once, outside the loop, so every retry offers the same instant.
        Instant newState = u3174_2.ᐭ(u3174_2.㓭());
        u15d2 stateFlow = ScopeStore.scopeFlow;
        // Retry until the new state replaces the current one
        while (true) {
            // Re-read on each pass, so each attempt uses the value current at that moment.
            Object value = stateFlow.getValue();
            if (stateFlow.п(value, newState)) {
                return u1459.㬌;
            }
        }
    }
}
