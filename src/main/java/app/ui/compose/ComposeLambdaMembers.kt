/*
 * Supporting types for ComposeLambda's cases: an alias for Orbit's SimpleContext, a null guard,
 * and an immutable result that pairs a flag with its target.
 */
package app.ui.compose

/** Orbit's SimpleContext as ComposeLambda's reducer case receives it. */
typealias ReducerContext = org.orbitmvi.orbit.syntax.simple.SimpleContext<*>

/** The null check that ComposeLambda's first case makes (Intrinsics.checkNotNull). */
object TypeGuard {
    /** checkNotNull(value). */
    fun verify(value: Any?) {
        // Throws IllegalStateException on null; for any other value it returns with no effect.
        checkNotNull(value)
    }
}

/** The object an [EffectResult] refers to. */
interface EffectTarget

/** What ComposeLambda's effect case hands back: the [enabled] flag it was built with and its [target]. */
class EffectResult(val enabled: Boolean, val target: EffectTarget)
