/*
 * Short type names for Compose animation types, fixed to Float where the type is generic.
 */
package animation

// Invented names of Compose types used by the decompiled sources.

typealias AnimationSpec = androidx.compose.animation.core.AnimationSpec<Float>
/**
 * TweenSpec and Tween name the same type and can be used interchangeably.
 */
typealias TweenSpec = androidx.compose.animation.core.TweenSpec<Float>
typealias Tween = androidx.compose.animation.core.TweenSpec<Float>
typealias Easing = androidx.compose.animation.core.Easing
typealias ContentTransition = androidx.compose.animation.ContentTransform
/**
 * Both scope aliases use a star projection, so a value of either can't be passed where a scope of
 * a specific state type is expected without a cast.
 */
typealias ContentTransitionScope = androidx.compose.animation.AnimatedContentTransitionScope<*>
typealias ContentTransitionScopeImpl = androidx.compose.animation.AnimatedContentTransitionScope<*>


/** The state of a Float animation (an animated scroll's). */
typealias DragAnimationState = androidx.compose.animation.core.AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>
/** The scope of one frame of a Float animation. */
typealias ScratchDragScope = androidx.compose.animation.core.AnimationScope<Float, androidx.compose.animation.core.AnimationVector1D>
