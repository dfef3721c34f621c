/*
 * Each call picks the scope again: a KoinScopeComponent uses its own scope, and any other
 * component falls back to the root scope of its Koin instance. The when block then maps the index
 * to one type. Indices 7, 11 and 16 all resolve ScratchRange, and 5, 12 and 19 all resolve
 * ScratchUtils. Any index of 20 or more, or below 0, resolves AccountRepository, the same as 0.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dialogs

import android.content.Context
import app.ads.max.ScratchMath
import app.welvevan.AdManager
import app.ads.appopen.AppOpenAdManager
import ads.reward.PreferencesStore
import app.remote.AccountRepository
import app.remote.DataRepository
import app.remote.ScratchUtils
import app.scratch.ScratchRange
import app.steps.BalanceRepository
import app.step.viewmodel.ScratchNode
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

// Resolves one dependency from the component's scope; caseIndex selects its type.
public class KoinDependencyLookup(
    private val koinComponent: KoinComponent,
    private val caseIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        // The lookup happens at call time rather than at construction, so it uses whatever the
        // scope holds when called; Koin's get throws if no definition is registered for the
        // requested type.
        val scope =
            if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope
        return when (caseIndex) {
            0 -> scope.get<AccountRepository>()
            1 -> scope.get<PreferencesStore>()
            2 -> scope.get<ScratchMath>()
            3 -> scope.get<AdManager>()
            4 -> scope.get<AppOpenAdManager>()
            5 -> scope.get<ScratchUtils>()
            6 -> scope.get<Context>()
            7 -> scope.get<ScratchRange>()
            8 -> scope.get<BalanceRepository>()
            9 -> scope.get<ScratchNode>()
            10 -> scope.get<UserSettingsDataKv>()
            11 -> scope.get<ScratchRange>()
            12 -> scope.get<ScratchUtils>()
            13 -> scope.get<UserOperateDataKv>()
            14 -> scope.get<DataRepository>()
            15 -> scope.get<UserOperateDataKv>()
            16 -> scope.get<ScratchRange>()
            17 -> scope.get<DataRepository>()
            18 -> scope.get<WalletBizKv>()
            19 -> scope.get<ScratchUtils>()
            else -> scope.get<AccountRepository>()
        }
    }
}
