package app.parameter

/** Koin ParametersHolder: the parameters handed to a definition. */
typealias DefinitionParameters = org.koin.core.parameter.ParametersHolder
