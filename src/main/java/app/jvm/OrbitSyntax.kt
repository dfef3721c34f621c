package app.jvm

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

// The old Orbit syntax (intent / reduce / postSideEffect) under the names R8 gave it.

/** Orbit ContainerHost.intent, on a host. */
fun <S : Any, SE : Any> ContainerHost<S, SE>.ޒ(transformer: suspend Syntax<S, SE>.() -> Unit): Job =
    intent(transformer = transformer)

/** Orbit ContainerHost.intent, the host passed first. */
@JvmName("intentOf")
fun <S : Any, SE : Any> ޒ(host: ContainerHost<S, SE>, transformer: suspend Syntax<S, SE>.() -> Unit): Job =
    host.intent(transformer = transformer)

/** Orbit Syntax.reduce. */
suspend fun <S : Any, SE : Any> Syntax<S, SE>.㓧(reducer: IntentContext<S>.() -> S) = reduce(reducer)

/** Orbit Syntax.reduce, on a syntax whose types are not known here (the reducer names the state type). */
@JvmName("reduceAnyOf")
suspend fun <S : Any> Syntax<*, *>.㓧(reducer: IntentContext<S>.() -> S) = reduceAny(reducer)

/** Orbit Syntax.reduce, the syntax passed first. */
@JvmName("reduceOf")
suspend fun <S : Any> 㓧(syntax: Syntax<*, *>, reducer: IntentContext<S>.() -> S) = syntax.reduceAny(reducer)

/** Orbit Syntax.postSideEffect. */
suspend fun Syntax<*, *>.ਝ(sideEffect: Any) = postAny(sideEffect)

/** Orbit Syntax.postSideEffect, the syntax passed first. */
@JvmName("postSideEffectOf")
suspend fun ਝ(syntax: Syntax<*, *>, sideEffect: Any) = syntax.postAny(sideEffect)

/** Syntax.reduce for a syntax seen without its type arguments (as the R8 output sees it). */
@Suppress("UNCHECKED_CAST")
suspend fun <S : Any> Syntax<*, *>.reduceAny(reducer: IntentContext<S>.() -> S) =
    (this as Syntax<S, Any>).reduce(reducer)

/** Syntax.postSideEffect for a syntax seen without its type arguments. */
@Suppress("UNCHECKED_CAST")
suspend fun Syntax<*, *>.postAny(sideEffect: Any) = (this as Syntax<Any, Any>).postSideEffect(sideEffect)
