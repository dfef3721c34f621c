// Stands in for Orbit's older org.orbitmvi.orbit.syntax.simple API (removed in Orbit 10); hands on to the served Orbit 11 Syntax.
@file:Suppress("EXTENSION_SHADOWED_BY_MEMBER")

package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

/** The receiver of an intent block: Orbit's Syntax. */
typealias SimpleSyntax<S, SE> = Syntax<S, SE>

/** The receiver of a reducer: Orbit's IntentContext (holds `state`). */
typealias SimpleContext<S> = IntentContext<S>

/** ContainerHost.intent. */
fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(
    registerIdling: Boolean = true,
    transformer: suspend SimpleSyntax<S, SE>.() -> Unit,
): Job = intent(registerIdling, transformer)

/** Syntax.reduce. */
suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.reduce(reducer: SimpleContext<S>.() -> S) = reduce(reducer)

/** Syntax.postSideEffect. */
suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.postSideEffect(sideEffect: SE) = postSideEffect(sideEffect)

/** Syntax.repeatOnSubscription. */
suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.repeatOnSubscription(block: suspend CoroutineScope.() -> Unit) =
    repeatOnSubscription(block)

/** ContainerHost.intent with the transformer passed as the only argument (a class implementing the block). */
fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(transformer: suspend SimpleSyntax<S, SE>.() -> Unit): Job =
    intent(transformer = transformer)
