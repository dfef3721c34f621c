package syntax

import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

/** Orbit IntentContext (the old SimpleContext): receiver of a reducer. */
typealias StateContext = IntentContext<*>

/** Orbit Syntax (the old SimpleSyntax): receiver of an intent block. */
typealias CoroutineScope = Syntax<*, *>
