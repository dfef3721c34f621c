package app.scope

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin Scope. */
typealias ModuleScope = Scope

/** Koin Scope.get(clazz, qualifier, parameters), in the argument order of the R8 output. */
fun <T : Any> Scope.get(parameters: ParametersDefinition?, clazz: KClass<T>, qualifier: Qualifier?): T =
    get(clazz, qualifier, parameters)

/** kotlinx CoroutineScope. */
typealias JobScope = kotlinx.coroutines.CoroutineScope
