/*
 * Aliases Koin's Scope and adds a lookup that takes the qualifier before the class, then reorders
 * the arguments into Koin's get.
 */
package u142c

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

typealias u5dd = Scope

/** Koin Scope.get(clazz, qualifier, parameters), qualifier first. */
fun Scope.㬌(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any =
    get(clazz, qualifier, parameters)
