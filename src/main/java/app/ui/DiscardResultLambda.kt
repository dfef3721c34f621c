/*
 * Callback that takes a Binding and ignores it, shared through the single INSTANCE so no new
 * objects are allocated.
 */
package app.ui

import binding.Binding
import kotlin.jvm.internal.Lambda

class DiscardResultLambda : Lambda<Unit>(1), (Binding) -> Unit {
    override fun invoke(binding: Binding) {
        // Intentionally does nothing.
    }

    companion object {
        @JvmField
        val INSTANCE = DiscardResultLambda()
    }
}
