/*
 * A coroutine body that runs in a CoroutineScope. It turns the owner's Lifecycle into a flow and
 * launches a collection of that flow in the scope; LifecycleStateCollector writes each item into
 * the given EntryValue. invoke first makes a fresh copy through create, which stores the scope in
 * value, and then runs the copy's body.
 */
package app.profile;

import androidx.lifecycle.LifecycleOwner;

import app.proxy.CoroutineHelper;
import continuations.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import flows.FlowCollector2;
import functions.BinaryAction;
import intrinsics.CoroutineSingletons;
import scopes.CoroutineScope;
import scopes.SnapshotStateFactory;
import states.EntryValue;

public final class LifecycleOwnerCollector extends SuspendLambda implements BinaryAction {

	public final LifecycleOwner lifecycleOwner;

	public final EntryValue state;

	public LifecycleOwnerCollector(LifecycleOwner lifecycleOwner, EntryValue state, Continuation<? super LifecycleOwnerCollector> continuation) {
		super(2, continuation);
		this.lifecycleOwner = lifecycleOwner;
		this.state = state;
	}

	@Override
	public final Continuation create(Object value, Continuation<?> completion) {
		LifecycleOwnerCollector collector = new LifecycleOwnerCollector(this.lifecycleOwner, this.state, completion);
		// invokeSuspend reads the scope back from value, so it must be set before the body runs.
		collector.value = value;
		return collector;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((LifecycleOwnerCollector) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		CoroutineHelper.throwOnFailure(result);
		CoroutineScope scope = (CoroutineScope) this.value;

		FlowCollector2 flow = SnapshotStateFactory.lifecycleFlow(this.lifecycleOwner.getLifecycle());
		CoroutineHelper.launchIn(
				CoroutineHelper.onEach(new LifecycleStateCollector(this.state, null), flow),
				scope);
		// The body never suspends; it returns as soon as the collection is launched.
		return Unit.INSTANCE;
	}

	public Object value;

}
