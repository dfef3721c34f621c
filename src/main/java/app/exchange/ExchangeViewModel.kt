package app.exchange

import androidx.lifecycle.ViewModel
import app.remote.DataRepository
import com.lorbetix.step.data.kvstore.UserOperateDataKv

/** The exchange parameters a definition takes from its Koin scope. */
class ExchangeParams

/** The view model that app/di/FactoryDefinitions builds from these three; no screen of the first commit asks for it. */
class ExchangeViewModel(
    val exchangeParams: ExchangeParams,
    val dataRepository: DataRepository,
    val userOperateKv: UserOperateDataKv,
) : ViewModel()
