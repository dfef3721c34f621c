package mvi

import app.jvm.reduceAny
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

/** Orbit Syntax (the old SimpleSyntax): receiver of an intent block. */
typealias CoroutineScope = Syntax<*, *>

/** Orbit IntentContext (the old SimpleContext): receiver of a reducer. */
typealias ReduceContext = IntentContext<*>

/** Orbit Syntax.reduce. */
suspend fun <S : Any> Syntax<*, *>.reduce(reducer: IntentContext<S>.() -> S) = reduceAny(reducer)
