/*
 * Builds an AdConfigRepository from a StepStore and a StepRecordRepository. It also provides a
 * definition lambda that Koin calls with a scope, which supplies both arguments.
 */
package dispatch

import app.data.StepRecordRepository
import app.report2.AdConfigRepository
import app.steps.StepStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the step-records repository that Koin's ADS_MODULE registers (app/di2/SdkModuleRegistrar kind 1). */
class DispatchTarget {
    fun provideAdConfigRepository(store: StepStore, records: StepRecordRepository): AdConfigRepository =
        AdConfigRepository(store, records)
}

/** Definition lambda over [DispatchTarget]; kind 27 builds the [AdConfigRepository] from the scope, as app/di/AppModules.kt does. */
class DispatchLambda(val target: DispatchTarget, val kind: Int) : (Scope, ParametersHolder) -> Any? {
    /**
     * Both constructor arguments come from scope.get(), resolved by the parameter types; the
     * parameters holder is not read. Only kind 27 builds anything, and any other kind throws when
     * the lambda is invoked.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        27 -> target.provideAdConfigRepository(scope.get(), scope.get())
        else -> throw IllegalArgumentException("No definition of kind $kind")
    }
}
