package app.profilevm

import ads.reward.PreferencesStore
import androidx.lifecycle.ViewModel
import app.remote.DataRepository
import app.welvevan.AdManager
import com.lorbetix.step.data.kvstore.WalletBizKv

/**
 * The view model that app/di/FactoryDefinitions builds from these four. The first commit's exit-dialog
 * task view model with this constructor is app/reward/ProfileViewModel, still left out (its coroutines are
 * not in the build); no screen in the build asks for either.
 */
class ProfileViewModel(
    val dataRepository: DataRepository,
    val prefs: PreferencesStore,
    val adManager: AdManager,
    val walletKv: WalletBizKv,
) : ViewModel()
