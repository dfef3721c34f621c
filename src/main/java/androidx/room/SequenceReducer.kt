/*
 * Acts as a one-argument function that uses kind to either build a new state carrying index from a
 * reduce scope's current state or throw an out-of-range error. Kinds 1 and 2 share reduce.
 */
package androidx.room

import app.ads.RewardedDialogOpener
import app.game1.Game1ViewState
import app.options.RoomOptions
import app.reduce.ReduceScope
import kotlin.jvm.internal.Lambda
import step.home.Step

class SequenceReducer(
    val index: Int,
    val kind: Int // 1, 2 = Game1ViewState, 3 = Step, 4 = RoomOptions, other = failed element lookup
) : Lambda<Any?>(1), RewardedDialogOpener {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            1 -> reduce(input as ReduceScope<Game1ViewState>)
            2 -> reduce(input as ReduceScope<Game1ViewState>)
            3 -> {
                val scope = input as ReduceScope<*>
                // Only checks that the current state is a Step; the new one replaces it
                scope.value as Step
                val i = index
                Step(i)
            }
            4 -> {
                val scope = input as ReduceScope<*>
                val opt = scope.value as RoomOptions
                // The RoomOptions copy receives index as its first argument.
                opt.copy(index)
            }
            else -> {
                (input as Number).toInt()
                // The input is cast to Number before the throw, so a non-numeric input fails with
                // ClassCastException instead.
                throw IndexOutOfBoundsException("Sequence doesn't contain element at index $index.")
            }
        }
    }

    fun reduce(scope: ReduceScope<Game1ViewState>): Game1ViewState {
        val state = scope.value
        // Kind 1 writes index to highScore and any other kind writes it to score. For example,
        // index 5 with kind 2 gives a copy with score 5.
        return if (kind == 1) state.copy(highScore = index) else state.copy(score = index)
    }
}
