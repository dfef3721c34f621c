/*
 * Splits a watched snapshot value into a read function and a value handler. ViewStateReader
 * supplies the read for snapshotFlow, and ViewStateCollector passes each emitted value to onValue.
 */
package app.ui.compose

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** A snapshot value watched from a coroutine: [read] gives its current value, [onValue] takes each new one. */
class ViewState(@JvmField val read: () -> Any?, @JvmField val onValue: (Any?) -> Unit)

/** The snapshotFlow block over a [ViewState] (a merged lambda; [kind] picks it): reads its value. */
class ViewStateReader(@JvmField val owner: ViewState, @JvmField val kind: Int) : () -> Any? {
    /**
     * Ignores kind and always reads through the owner.
     */
    override fun invoke(): Any? = owner.read()
}

/** The collector of a [ViewState]'s snapshots: hands each one to its [ViewState.onValue]. */
class ViewStateCollector(@JvmField val owner: ViewState, completion: Continuation<*>?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = owner.onValue(value)
}
