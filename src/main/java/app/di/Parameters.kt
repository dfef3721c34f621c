package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Koin definition parameters. */
object Parameters {
    /** Koin parametersOf. */
    @JvmStatic
    fun of(vararg values: Any?): ParametersHolder = parametersOf(*values)
}
