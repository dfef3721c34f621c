/*
 * Extension accessors that read Transition and TargetBasedAnimation members through short names.
 * Each read goes straight to the member, and the accessors keep no value of their own.
 */
package app.compose.bridge

import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

// Transition members under the names the decompiled lambdas call them by.

typealias EnterExitState = androidx.compose.animation.EnterExitState

/** Transition.currentState. */
internal fun Transition<*>.ཙ(): Any? = currentState

/** Transition.targetState. */
internal fun Transition<*>.ᕹ(): Any? = targetState

/** Transition.animations. */
internal val Transition<*>.㱫: List<Transition<*>.TransitionAnimationState<*, *>> get() = animations

/** Transition.transitions. */
internal val Transition<*>.п: List<Transition<*>> get() = transitions

/** Transition.totalDurationNanos, read as a state. */
internal val Transition<*>.Ѭ: State<Long>
    get() = object : State<Long> {
        // Each access to Ѭ makes a new State whose value reads totalDurationNanos afresh on every
        // read.
        override val value: Long get() = totalDurationNanos
    }

/** TransitionAnimationState.animation. */
internal fun Transition<*>.TransitionAnimationState<*, *>.ཙ(): TargetBasedAnimation<*, *> = animation

/** TargetBasedAnimation.durationNanos. */
internal val TargetBasedAnimation<*, *>.㱫: Long get() = durationNanos
