/*
 * Zero-argument callbacks over a Game2PatternResult, chosen by type, all acting on its typedView.
 * Type 0 saves the view hierarchy's state into a new SparseArray and returns it. Types 1 and 2 run
 * the release and reset blocks, and any other type runs the update block; these return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui

import android.os.Parcelable
import android.util.SparseArray
import kotlin.jvm.internal.Lambda

class ViewStateLambda(
    @JvmField val holder: Game2PatternResult,
    @JvmField val type: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Only type 0 produces a value; every other type goes through runBlock, which switches on type
     * again.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val sa = SparseArray<Parcelable>()
                this.holder.typedView.saveHierarchyState(sa)
                sa
            }
            1 -> {
                runBlock()
                Unit
            }
            2 -> {
                runBlock()
                Unit
            }
            else -> {
                runBlock()
                Unit
            }
        }
    }

    fun runBlock() {
        when (type) {
            1 -> {
                val view = this.holder.typedView
                // The release block runs on the view first, and only afterwards is the holder's
                // saved state released.
                this.holder.releaseBlock.invoke(view)
                releaseSavedState(this.holder)
            }
            2 -> {
                val view = this.holder.typedView
                this.holder.resetBlock.invoke(view)
            }
            else -> {
                val view = this.holder.typedView
                this.holder.updateBlock.invoke(view)
            }
        }
    }

}
