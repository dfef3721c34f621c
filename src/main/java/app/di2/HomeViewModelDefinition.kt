/*
 * Supplies a HomeViewModel built only from a HomeNode.HomeArgs passed in the definition
 * parameters; nothing is resolved from the scope.
 */
package app.di2

import com.lorbetix.step.HomeNode
import errors.MissingParameterException
import functions.TwoArgFunction as BinaryAction
import step.home.HomeViewModel
import kotlin.jvm.internal.Lambda
import parameter.DefinitionParameters
import app.scope.ModuleScope
import types.TypeRenderer

/**
 * View model definition that requires a [HomeNode.HomeArgs] parameter.
 */
object HomeViewModelDefinition : Lambda<Any>(2), BinaryAction<ModuleScope, DefinitionParameters, Any> {
    override fun invoke(scope: ModuleScope, params: DefinitionParameters): Any {
        // getOrNull looks the argument up by class. If the caller passed no HomeArgs, the thrown
        // message names the fully rendered type.
        val value = params.getOrNull<HomeNode.HomeArgs>(HomeNode.HomeArgs::class)
            ?: throw MissingParameterException(
                "No value found for type '" + TypeRenderer.fullName(HomeNode.HomeArgs::class) + "'",
                1
            )
        val args = value as HomeNode.HomeArgs
        return HomeViewModel(args)
    }
}
