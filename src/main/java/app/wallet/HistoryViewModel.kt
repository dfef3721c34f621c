/*
 * Holds the wallet store, the remote config and the user-operation store that the wallet loader
 * reads. It exposes a state container, owned by this ViewModel, that starts at
 * WalletViewState.INITIAL.
 */
package app.wallet

import androidx.lifecycle.ViewModel
import app.remote.DataRepository
import app.settings2.ScopeOwner
import app.settings2.Store
import app.state.createStore
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv

class HistoryViewModel(
    val walletBizKv: WalletBizKv,
    val remoteConfigHelper: DataRepository,
    val userOperateDataKv: UserOperateDataKv,
) : ViewModel(), ScopeOwner<WalletViewState, Any> {

    override val container: Store<WalletViewState, Any> =
        createStore(
            scopeOwner = this@HistoryViewModel,
            initialState = WalletViewState.INITIAL
        )
}
