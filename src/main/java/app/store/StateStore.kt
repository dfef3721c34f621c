/*
 * Queues intents in an unbounded channel and runs each as its own coroutine against one middleware
 * context that reads the current state and sends side effects. The first process call starts a
 * producer, whose close hook runs when the scope ends, and the consumer loop. State and side
 * effects are exposed through wrappers that share one subscription counter.
 */
package app.store

import app.settings2.RealSettings
import app.store.IntentStore as Store
import intent.Intent
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import middleware.MiddlewareContext
import sharing.CatchingCollector
import sharing.CatchingStateFlow
import sharing.SubscriptionCounter

internal class StateStore(
    initialState: Any,
    parentScope: CoroutineScope,
    val settings: RealSettings
) : Store {

    companion object {
        @JvmField
        val stateUpdater: AtomicIntegerFieldUpdater<StateStore> =
            AtomicIntegerFieldUpdater.newUpdater(StateStore::class.java, "\u1579")
    }

    @JvmField
    @Volatile
    var ᕹ: Int = 0

    /**
     * The event loop dispatcher replaces any dispatcher in the parent scope, so consumeActions
     * runs on it.
     */
    internal val scope: CoroutineScope = parentScope + settings.eventLoopDispatcher

    /**
     * Capacity Int.MAX_VALUE makes the channel unbounded, so send in process never suspends.
     */
    internal val intentChannel = Channel<suspend MiddlewareContext.() -> Unit>(Int.MAX_VALUE)

    private val subscriptionCounter = SubscriptionCounter(scope, settings.repeatOnSubscribedStopTimeout)
    val state = MutableStateFlow(initialState)
    override val stateFlow = CatchingStateFlow(this.state, subscriptionCounter)

    internal val sideEffectChannel = Channel<Any?>(settings.sideEffectBufferSize)
    /**
     * receiveAsFlow hands each side effect to one collector only, even when several collect at
     * once.
     */
    override val sideEffect = CatchingCollector(sideEffectChannel.receiveAsFlow(), subscriptionCounter)

    private val middlewareContext = MiddlewareContext(
        settings = settings,
        getState = StoreLambda(this, 1),
        dispatch = { action -> this.sideEffectChannel.send(action) },
        getDispatcher = SubscriptionSource(this),
        subscriptionCounter = subscriptionCounter,
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override suspend fun process(action: Intent) {
        // Only the call that moves the flag from 0 to 1 starts the loops, even under concurrent
        // first calls.
        if (stateUpdater.compareAndSet(this, 0, 1)) {
            // Stays open for the scope's lifetime; the close hook runs when the scope ends.
            scope.produce<Unit>(Dispatchers.Unconfined) {
                awaitClose(StoreLambda(this@StateStore, 0) as () -> Unit)
            }
            scope.launch { consumeActions() }
        }

        intentChannel.send(action)
    }

    private suspend fun CoroutineScope.consumeActions() {
        val exceptionHandler = settings.exceptionHandler
        // With a handler, actions run under a SupervisorJob parented to the scope's Job, so one
        // failing action does not cancel the others; without one, they are children of the
        // consumer coroutine.
        val ctx = (settings.intentLaunchingDispatcher
            + (exceptionHandler?.plus(SupervisorJob(scope.coroutineContext[Job]))
                ?: EmptyCoroutineContext))
        for (action in intentChannel) {
            launch(ctx) {
                action(middlewareContext)
            }
        }
    }
}
