package app.walletvm

import ads.reward.PreferencesStore
import androidx.lifecycle.ViewModel
import app.remote.DataRepository
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv

/** The view model that app/di/FactoryDefinitions builds from these four; no screen of the first commit asks for it. */
class WalletViewModel(
    val walletKv: WalletBizKv,
    val prefs: PreferencesStore,
    val dataRepository: DataRepository,
    val userOperateKv: UserOperateDataKv,
) : ViewModel()
