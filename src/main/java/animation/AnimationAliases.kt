package animation

// Invented names of Compose types used by the decompiled sources.

typealias AnimationSpec = androidx.compose.animation.core.AnimationSpec<Float>
typealias TweenSpec = androidx.compose.animation.core.TweenSpec<Float>
typealias Tween = androidx.compose.animation.core.TweenSpec<Float>
typealias Easing = androidx.compose.animation.core.Easing
typealias ContentTransition = androidx.compose.animation.ContentTransform
typealias ContentTransitionScope = androidx.compose.animation.AnimatedContentTransitionScope<*>
typealias ContentTransitionScopeImpl = androidx.compose.animation.AnimatedContentTransitionScope<*>

