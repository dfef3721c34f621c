/*
 * Short names for Compose animation types: an IntSize Animatable over two-dimensional vectors, an
 * enter/exit Transition, and a transition's animation state.
 */
package u37c6

// Invented names of Compose animation types used by the decompiled sources.

typealias u1b46 = androidx.compose.animation.core.Animatable<androidx.compose.ui.unit.IntSize, androidx.compose.animation.core.AnimationVector2D>
typealias u3613 = androidx.compose.animation.core.Transition<androidx.compose.animation.EnterExitState>
typealias u120c = androidx.compose.animation.core.Transition<*>.TransitionAnimationState<*, *>
