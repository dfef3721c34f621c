/*
 * Flow collector with two modes, chosen by the secondary constructor used, whose emit casts the
 * shared untyped fields back for that mode. The tap mode counts emissions in a caller-owned
 * MutableIntState and reports a page number. The limiting mode counts in a caller-owned IntRef and
 * forwards values until a limit is reached. The file-level suppression lets the code call
 * emitAbort, which kotlinx.coroutines keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coins.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAbort
import kotlin.jvm.internal.Ref

class CountingCollector private constructor(
    private val kind: Int,
    private val handler: Any,
    private val amount: Int,
    private val target: Any,
    private val tracker: Any,
) : FlowCollector<Any?> {

    /** Forwards values downstream until [limit] values were passed, then aborts the flow. */
    constructor(counter: Ref.IntRef, limit: Int, downstream: FlowCollector<*>, ownershipMarker: Any) :
        this(1, counter, limit, downstream, ownershipMarker)

    /** Counts emissions and reports the current page plus [offset] once three were seen. */
    constructor(onReached: (Int) -> Unit, pagerState: PagerState, offset: Int, taps: MutableIntState) :
        this(0, onReached, offset, pagerState, taps)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val taps = tracker as MutableIntState
                ++taps.intValue
                // Fires on the third and every later emission, not just once; for example, current
                // page 2 with offset 1 reports 3.
                if (taps.intValue >= 3) {
                    (handler as (Int) -> Unit)((target as PagerState).currentPage + amount)
                }
            }
            else -> {
                val counter = handler as Ref.IntRef
                val downstream = target as FlowCollector<Any?>
                // Pre-increment: with limit 3 the first two values pass normally and the third
                // goes to emitAbort, while a limit of 0 or 1 sends the very first value there.
                if (++counter.element < amount) {
                    downstream.emit(value)
                } else {
                    downstream.emitAbort(value, tracker)
                }
            }
        }
    }
}
