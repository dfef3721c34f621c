/*
 * A singleton DurationScale context element, keyed by DurationScaleKey, whose scaleFactor is fixed
 * at 1.0f. Lookup, removal and combination with other contexts go to the ComposerEmpty.Key and
 * TypeUtils helpers.
 */
package app.ui.compose

import app.notification.state.TypeUtils
import app.steps.ComposerEmpty
import kotlin.coroutines.CoroutineContext

object NoopContextElement : DurationScale {

    override val key: CoroutineContext.Key<*>
        get() = DurationScaleKey


    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folding visits only this element, so operation is applied exactly once.
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return ComposerEmpty.Key.get(this, key)
    }


    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return ComposerEmpty.Key.minusKey(this, key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return TypeUtils.plusElement(this, context)
    }

    override val scaleFactor: Float
        get() = 1.0f

}
