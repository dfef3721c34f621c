/*
 * The step run for each item of the lifecycle collection. create makes a copy that holds the
 * incoming item in value. invokeSuspend casts that item to a Lifecycle.Event and stores it in the
 * shared EntryValue, so the state holds the latest event written.
 */
package app.profile;

import androidx.lifecycle.Lifecycle;

import app.proxy.CoroutineHelper;
import continuations.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import functions.BinaryAction;
import intrinsics.CoroutineSingletons;
import states.EntryValue;

public final class LifecycleStateCollector extends SuspendLambda implements BinaryAction {

	public final EntryValue state;

	public LifecycleStateCollector(EntryValue state, Continuation<? super LifecycleStateCollector> continuation) {
		super(2, continuation);
		this.state = state;
	}

	@Override
	public final Continuation create(Object value, Continuation<?> completion) {
		LifecycleStateCollector stateCollector = new LifecycleStateCollector(this.state, completion);
		// invoke stores the item here before calling invokeSuspend, which reads it.
		stateCollector.value = value;
		return stateCollector;
	}

	@Override
	public final Object invoke(Object value, Object continuation) {
		return ((LifecycleStateCollector) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		CoroutineHelper.throwOnFailure(result);
		// An item that is not a Lifecycle.Event fails this cast with a ClassCastException.
		Lifecycle.Event event = (Lifecycle.Event) this.value;
		this.state.setValue(event);
		return Unit.INSTANCE;
	}

	public Object value;

}
