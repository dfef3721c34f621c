/*
 * Works out a scroll-derived float each time it is invoked. Nothing is cached, so every call
 * reflects the context state's current measure and page span.
 */
package app.ui.dialogs

import lazylist.ScratchContext

// Offset of the context's state as index * 500 plus the scroll offset;
// for kinds other than 0, 100 is added when the state is reversed.
class ScratchOffsetSupplier(
    val context: ScratchContext,
    val kind: Int
) : () -> Float {
    override fun invoke(): Float = computeOffset()

    /**
     * Example: offsetState 30 with pageSpan 2 gives 30 + 2 * 500 = 1030. The same state gives 1030
     * for kind 0. For any other kind it gives 1130 when reversed and 1030 otherwise.
     */
    fun computeOffset(): Float {
        when (kind) {
            0 -> {
                val st = context.state
                val base = st.measure.offsetState.intValue
                val width = st.pageSpan()
                return (base + width * 500).toFloat()
            }
            else -> {
                val state = context.state
                return if (state.isReversed()) {
                    val st2 = state
                    val base2 = st2.measure.offsetState.intValue
                    val width2 = st2.pageSpan()
                    (base2 + width2 * 500).toFloat() + 100f
                } else {
                    val st3 = state
                    val base3 = st3.measure.offsetState.intValue
                    val width3 = st3.pageSpan()
                    (base3 + width3 * 500).toFloat()
                }
            }
        }
    }
}
