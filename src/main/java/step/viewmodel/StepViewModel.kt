package step.viewmodel

import androidx.lifecycle.ViewModel
import app.notification.IgnoreBatteryOptimizationRequester
import app.remote.ConfigRepository
import app.steps.BalanceRepository

/** The view model that app/di/FactoryDefinitions builds from these three; no screen of the first commit asks for it. */
class StepViewModel(
    val balanceRepository: BalanceRepository,
    val ignoreBattery: IgnoreBatteryOptimizationRequester,
    val config: ConfigRepository,
) : ViewModel()
