package app.mvi

import app.jvm.reduceAny
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

/** Orbit Syntax (the old SimpleSyntax): receiver of an intent block. */
typealias IntentScope = Syntax<*, *>

/** Orbit Syntax (the old SimpleSyntax): receiver of an intent block. */
typealias StateSyntax = Syntax<*, *>

/** Orbit IntentContext (the old SimpleContext): receiver of a reducer. */
typealias ReduceScope = IntentContext<*>

/** Orbit ContainerHost.intent. */
fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(transformer: suspend Syntax<S, SE>.() -> Unit): Job =
    intent(transformer = transformer)

/** Orbit Syntax.reduce. */
suspend fun <S : Any> Syntax<*, *>.process(reducer: IntentContext<S>.() -> S) = reduceAny(reducer)
