/*
 * Builds a Game2ViewModel for the dependency container by resolving six dependencies from the
 * given scope, each looked up by class alone with no qualifier, while the definition parameters
 * are never read.
 */
package app.di2

import app.welvevan.AdManager
import app.game2.ui.Game2ViewModel
import app.scope.ModuleScope
import com.lorbetix.step.Game2Node
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import functions.TwoArgFunction as BinaryAction
import app.scope.get
import parameter.DefinitionParameters
import ads.reward.PreferencesStore
import app.remote.DataRepository

/** View-model definition for [Game2ViewModel]. */
object Game2ViewModelDefinition : BinaryAction<ModuleScope, DefinitionParameters, Any?> {
    /**
     * Each get passes null for the first and last arguments, so lookup is by type only, and the
     * arguments follow the Game2ViewModel constructor order, starting with the game arguments.
     */
    override fun invoke(scope: ModuleScope, params: DefinitionParameters): Any? =
        Game2ViewModel(
            scope.get(null, Game2Node.Game2Args::class, null),
            scope.get(null, PreferencesStore::class, null),
            scope.get(null, AdManager::class, null),
            scope.get(null, DataRepository::class, null),
            scope.get(null, WalletBizKv::class, null),
            scope.get(null, UserOperateDataKv::class, null),
        )
}
