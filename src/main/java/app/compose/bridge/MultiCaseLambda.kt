package app.compose.bridge

import android.view.View
import app.binding.Binding
import app.checks.Values
import app.shape.OffsetValue
import app.geometry.Size
import app.reducer.ReducerStateHolder
import app.snapshot.IdSet
import app.snapshot.ObservedSnapshot
import app.snapshot.SnapshotHandle
import app.snapshot.SnapshotRegistry
import com.lorbetix.step.R
import com.roudikk.guia.core.BackstackEntry
import kotlin.jvm.internal.Lambda

/**
 * `MultiCaseLambda` — one-argument function whose body is selected by [caseIndex];
 * [delegate] is the wrapped function each case forwards to.
 */
class MultiCaseLambda(
    val caseIndex: Int,
    val delegate: Function1<Any?, Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /** Maps one half of a packed pair through [delegate]; the other half becomes 0. */
    fun mapLong(arg: Long): Long = when (caseIndex) {
        // Cases 0 and 2 pass the upper 32 bits of the packed value to the delegate; cases 1 and 3
        // pass Size.height of it.
        0, 2 -> app.jvm.u4ab.䁑((delegate((arg shr 32).toInt()) as Number).toInt(), 0)
        else -> app.jvm.u4ab.䁑(0, (delegate(Size.height(arg)) as Number).toInt())
    }

    fun convertTime(arg: Long): Any? = when (caseIndex) {
        // Dividing by 1 passes the value unchanged; other cases use integer division, so 2_999_999
        // becomes 2.
        4 -> delegate(arg / 1L)
        else -> delegate(arg / 1_000_000L)
    }

    /**
     * Each case casts p1 to its own expected type, so passing a value of another type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0, 1, 2, 3 -> OffsetValue(mapLong((p1 as Size).packed))
        4, 7       -> convertTime((p1 as Number).toLong())
        // Case 5 never returns: it consumes p1, then always throws.
        5 -> { Values.consume(p1); fail() }

        8 -> {
            val invalid = p1 as IdSet
            // Takes the next id under the registry lock.
            val idx = synchronized(SnapshotRegistry.cachedStore) { SnapshotRegistry.counter++ }
            ObservedSnapshot(idx, invalid, delegate)
        }
        9  -> updateStore(p1)
        11 -> { bindBinding(p1 as View); Unit }
        12 -> { bindBinding(p1 as View); Unit }
        13 -> delegate((p1 as BackstackEntry).ㇻ) as Boolean?
        14 -> {
            val error = p1 as Throwable
            // Keeps the copy only when its message matches the original one.
            runCatching {
                val copy = delegate(error) as Throwable
                // The copy is also kept when its message equals error.toString(); an exception
                // from the delegate or the cast gives null.
                if (error.message != copy.message && copy.message != error.toString()) null else copy
            }.getOrNull()
        }
        else -> delegate(ReducerStateHolder(p1))
    }

    fun bindBinding(view: View) {
        // A view without this tag gives null, and the cast to Binding throws.
        delegate(view.getTag(R.id.binding_reference) as Binding)
        return
    }

    private fun updateStore(p1: Any?): SnapshotHandle {
        val result = delegate(p1 as IdSet) as SnapshotHandle
        synchronized(SnapshotRegistry.cachedStore) {
            // The read and the write happen under the lock that guards the counter, so concurrent
            // updates cannot drop each other's entries.
            SnapshotRegistry.fallbackStore = SnapshotRegistry.fallbackStore.plus(result.pendingStore())
        }
        return result
    }

    fun fail(): Nothing = throw NullPointerException()
}
