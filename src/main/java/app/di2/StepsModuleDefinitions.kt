/*
 * Adapts StepsModule's provider methods into a Koin definition function, picking the provider by
 * kind. Any kind outside 0 to 3 builds the accelerometer controller.
 */
package app.di2

import android.hardware.SensorManager
import app.data.StepRecordRepository
import app.steps.StepStore
import app.steps.StepTracker
import app.steps.StepsModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single definitions backed by [StepsModule], selected by [kind]:
 *  0: step tracker, 1: step store (StepRecorder), 2: step-detector registration, 3: balance, otherwise: accelerometer controller.
 */
class StepsModuleDefinitions(val module: StepsModule, val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        // Dependencies are taken from the Koin scope when the definition resolves, so they must be
        // registered in a loaded module.
        0 -> module.provideStepTracker(scope.get<StepStore>(), scope.get<StepRecordRepository>())
        1 -> module.provideStepStore()
        // getOrNull lets these parts be built even when no SensorManager is registered.
        2 -> module.provideSensorRegistration(scope.getOrNull<SensorManager>(), scope.get<StepTracker>())
        3 -> module.provideBalanceRepository()
        else -> module.provideStepSensorController(scope.getOrNull<SensorManager>(), scope.get<StepTracker>())
    }
}
