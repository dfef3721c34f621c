/*
 * Builds a Game1ViewModel on each invoke from six objects that it fetches out of the scope
 * argument via 㬌. There is one lookup per constructor argument, in constructor order.
 */
package app.di2

import com.lorbetix.step.Game1Node
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import app.welvevan.AdManager
import app.remote.DataRepository
import u142c.㬌
import app.game1.Game1ViewModel
import ads.reward.PreferencesStore

/**
 * ViewModel definition for the Game1 screen.
 */
class Game1ViewModelFactory :
    Function2<u142c.u5dd, u1cec.u113c, Any?> {
    /**
     * Each lookup is cast straight to its type. A null result or a result of another type makes
     * the cast throw before the view model is created.
     */
    override fun invoke(scope: u142c.u5dd, params: u1cec.u113c): Any? =
        Game1ViewModel(
            scope.㬌(null, Game1Node.Game1Args::class, null) as Game1Node.Game1Args,
            scope.㬌(null, PreferencesStore::class, null) as PreferencesStore,
            scope.㬌(null, AdManager::class, null) as AdManager,
            scope.㬌(null, DataRepository::class, null) as DataRepository,
            scope.㬌(null, WalletBizKv::class, null) as WalletBizKv,
            scope.㬌(null, UserOperateDataKv::class, null) as UserOperateDataKv,
        )

    companion object { val I = Game1ViewModelFactory() }
}
