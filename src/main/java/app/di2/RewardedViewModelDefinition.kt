/*
 * Builds a RewardedViewModel for the container from the rewarded dialog's arguments, the ad
 * manager and the wallet store, each resolved by class with no qualifier.
 */
package app.di2

import app.welvevan.AdManager
import app.scope.ModuleScope
import com.lorbetix.step.RewardedDialogNode
import com.lorbetix.step.data.kvstore.WalletBizKv
import functions.TwoArgFunction as BinaryAction
import app.scope.get
import parameter.DefinitionParameters
import rewarded.RewardedViewModel

/** View-model definition for [RewardedViewModel]. */
object RewardedViewModelDefinition : BinaryAction<ModuleScope, DefinitionParameters, Any?> {
    /**
     * The definition parameters are unused, and the argument order must follow the
     * RewardedViewModel constructor.
     */
    override fun invoke(scope: ModuleScope, params: DefinitionParameters): Any? =
        RewardedViewModel(
            scope.get(null, RewardedDialogNode.RewardedDialogArgs::class, null),
            scope.get(null, AdManager::class, null),
            scope.get(null, WalletBizKv::class, null),
        )
}
