/*
 * Runs a suspendable block that builds a flow from a ViewStateReader over source and hands every
 * emitted value to a ViewStateCollector bound to the same source. The label field drives a
 * two-step state machine: 0 starts collection, and 1 is where a resumed call lands after collect
 * suspended.
 */
package app.ui.compose

import common.TaskScope
import continuations.Resumable
import intrinsics.SuspendMarker
import shared.Commons
import suspending.SuspendBlock

/** Collects the snapshots of [source] with a [ViewStateCollector]. */
class CollectFlowCoroutine(
    @JvmField val source: ViewState,
    completion: Resumable?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before collection starts, 1 once collect has been called; invokeSuspend
     * throws for any other value.
     */
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance through create, so every run starts with its own label
        // of 0.
        return (create(p1 as TaskScope?, p2 as Resumable) as CollectFlowCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Commons.throwOnFailure(result)
        } else {
            Commons.throwOnFailure(result)
            val owner = source
            val snapshots = app.jvm.ua0a.㪯(ViewStateReader(owner, 2))
            val collector = ViewStateCollector(owner, null)
            label = 1
            // When collect returns the suspension marker, label is already 1, so the later resume
            // only rethrows a failed result and returns Unit.
            if (Commons.collect(snapshots, collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Resumable): Resumable {
        return CollectFlowCoroutine(source, completion)
    }
}
