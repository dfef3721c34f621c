/*
 * Provides a fixed-value MutableState and an emoji-loading callback. Once loading settles, whether
 * it succeeds or fails, the callback swaps its owner's state for a fixed value of that kind.
 */
package app.text

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat

/** Compose's ImmutableBool: a state whose value never changes (writes are ignored). */
class ConstantState(private val constant: Any?) : MutableState<Any?> {
    override var value: Any?
        get() = constant
        set(_) {}

    override fun component1(): Any? = constant

    /**
     * The setter given out by destructuring also does nothing, matching the value setter.
     */
    override fun component2(): (Any?) -> Unit = {}
}

/**
 * The EmojiCompat init callback of LazyBooleanState: on load the state turns true and the owner
 * keeps a constant true; on failure the owner keeps a constant false.
 */
class SideEffect(private val loaded: MutableState<Any?>, private val owner: LazyBooleanState) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        // The shared loaded state turns true before the owner's state is swapped, so observers of
        // either one see success.
        loaded.value = true
        owner.inspectionState = ConstantState(true)
    }

    override fun onFailed(throwable: Throwable?) {
        owner.inspectionState = ConstantState(false)
    }
}
