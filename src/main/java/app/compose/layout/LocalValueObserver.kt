/*
 * Observes the Insets held in a modifier local and calls the callback only when the current value
 * differs from the last one seen. Equality and hash depend only on the callback, so two observers
 * built with the same callback compare equal.
 */
package app.compose.layout

import app.compose.foundation.ComposeHelpers
import app.compose.modifier.ModifierLocalConsumer
import app.compose.modifier.ModifierLocalReadScope
import app.compose.ui.Modifier

class LocalValueObserver(
    val onValueChange: (Insets) -> Unit
) : ModifierLocalConsumer {
    var lastValue: Insets? = null

    override fun equals(other: Any?) = other is LocalValueObserver && other.onValueChange == onValueChange

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        val value = scope.getCurrent(InsetsLocals.modifierLocal) as Insets
        // lastValue starts null, so the first update with a non-null value always reaches the
        // callback.
        if (value != lastValue) {
            lastValue = value
            onValueChange(value)
        }
    }

    override fun hashCode() = onValueChange.hashCode()

    override fun all(predicate: (androidx.compose.ui.Modifier.Element) -> Boolean): Boolean = ComposeHelpers.all(this, predicate)

    override fun then(other: Modifier): Modifier = ComposeHelpers.then(this, other)

    override fun <R> foldIn(initial: R, operation: (R, androidx.compose.ui.Modifier.Element) -> R): R = operation(initial, this)
}
