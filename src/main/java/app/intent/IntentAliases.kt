package app.intent

import app.jvm.postAny
import app.jvm.reduceAny
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

// Orbit's older simple syntax under the names the R8 output gave it here. Intent blocks receive
// the syntax without type arguments, so the reducers name the state type.

/** Orbit Syntax (the old SimpleSyntax): receiver of an intent block. */
typealias IntentScope = Syntax<*, *>

/** Orbit IntentContext (the old SimpleContext): receiver of a reducer. */
typealias ReduceContext = IntentContext<*>

/** Orbit ContainerHost.intent. */
fun <S : Any, SE : Any> ContainerHost<S, SE>.collectInScope(transformer: suspend Syntax<S, SE>.() -> Unit): Job =
    intent(transformer = transformer)

/** Orbit Syntax.reduce. */
suspend fun <S : Any> Syntax<*, *>.emitFlow(reducer: IntentContext<S>.() -> S) = reduceAny(reducer)

/** Orbit Syntax.reduce. */
suspend fun <S : Any> Syntax<*, *>.invokeEffect(reducer: IntentContext<S>.() -> S) = reduceAny(reducer)

/** Orbit Syntax.postSideEffect. */
suspend fun Syntax<*, *>.asyncEmitFlow(sideEffect: Any) = postAny(sideEffect)

/** Orbit Syntax.postSideEffect. */
suspend fun Syntax<*, *>.invokeSuspendable(sideEffect: Any) = postAny(sideEffect)
