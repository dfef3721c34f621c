/*
 * A Store with null state and side-effect flows whose only state is an integer flag that tryStart
 * moves from 0 to 1 through an atomic field updater.
 */
package app.store

import app.store.IntentStore as Store
import intent.Intent
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal class StartGate : Store {

    companion object {
        @JvmField
        val stateUpdater: AtomicIntegerFieldUpdater<StartGate> =
            AtomicIntegerFieldUpdater.newUpdater(StartGate::class.java, "\u3b0c")
    }

    @JvmField
    @Volatile
    var 㬌: Int = 0

    override val stateFlow: StateFlow<Any?>? get() = null

    override val sideEffect: Flow<Any?>? get() = null

    override suspend fun process(action: Intent) {
        this.tryStart()
        throw NullPointerException()
    }

    fun tryStart() {
        // compareAndSet succeeds for one caller only, on the first tryStart; later calls see 1 and
        // skip the branch.
        if (stateUpdater.compareAndSet(this, 0, 1)) {
            throw NullPointerException()
        }
    }
}
