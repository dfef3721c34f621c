/*
 * Supplies the construction lambdas for a dependency module, plus a few helper lambdas for
 * coroutine-context folding and type building. Each view model or use-case factory takes a
 * ModuleScope and DefinitionParameters and builds a new object, resolving every constructor
 * argument from the scope by type through `ms.get`. The scope must therefore already hold a
 * binding for each requested type when a factory runs. Many factories share the same store,
 * repository and ad-related instances from that scope, so those objects link the screens. The
 * ad-library factories at the end follow the same pattern for request-building use cases.
 */
package app.di

import android.content.Context
import app.welvevan.AdManager
import app.newuser.CheckInViewModel
import app.report2.AdConfigRepository
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import app.di3.WalletScreenViewModel
import app.exchange.ExchangeParams
import app.exchange.ExchangeViewModel
import app.exchange.InviteViewModel
import parameter.DefinitionParameters
import app.notification.IgnoreBatteryOptimizationRequester
import exitdialog.NotificationViewModel
import ads.reward.PreferencesStore
import app.profile.UserProfileViewModel
import util.ResourceReleaser
import app.remote.AccountRepository
import app.remote.ConfigRepository
import app.remote.DataRepository
import app.remote.UserRepository
import app.reward.ui.GameRewardViewModel
import app.scope.ModuleScope
import app.report.load.SettingsViewModel
import app.steps.BalanceRepository
import app.effect.TaskViewModel
import app.checkin.TaskListViewModel
import app.types.ClassRef
import app.types.DefaultTypeModule
import app.types.KType
import app.types.KTypeNullability
import app.types.TypeArgsProvider
import app.types.TypeUtils
import actions.ServiceHandle
import app.wallet.HistoryViewModel
import app.walletvm.WalletViewModel
import com.lorbetix.step.GameRewardedArgs
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.ui.screen.withdraw.WithdrawViewModel
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import steps.WalletUseCase
import step.viewmodel.StepViewModel
import redeemcoupon.RewardViewModel

/**
 * Has the (accumulator, Element) -> accumulator shape that CoroutineContext.fold expects. It
 * ignores the element and returns the accumulated value unchanged, so a fold with it yields its
 * initial value.
 */
private val identityFactory = { value: Any?, element: ContextElement ->
    value
}
/**
 * Same fold shape, but it hands the accumulated value to ResourceReleaser.release and then returns
 * null. Any later step of the same fold therefore receives null as its accumulator.
 */
private val disposerFactory = { value: Any?, element: ContextElement ->
    ResourceReleaser.release(value)
    null
}
/**
 * Same fold shape with a ServiceHandle as the accumulator, which it returns untouched whatever the
 * element is.
 */
private val passThroughFactory = { serviceHandle: ServiceHandle, element: ContextElement ->
    serviceHandle
}
/**
 * Builds a type for `clazz` from its argument types. The list is first converted by
 * TypeUtils.typesForParameters against DefaultTypeModule, and the `!!` throws NullPointerException
 * if that conversion returns null. The converted list and the original list (wrapped with 0) both
 * go to createKType. For example, a class with two type arguments [A, B] gets both converted and
 * both kept in the provider.
 */
internal val typeListFactory = { clazz: ClassRef, types: List<KType> ->
            val internalTypes = TypeUtils.typesForParameters(DefaultTypeModule, types, true)!!
            TypeUtils.createKType(
                classifier = clazz,
                types = internalTypes,
                argsProvider = TypeArgsProvider(types, 0)
            )
        }
/**
 * Follows the typeListFactory steps but gives the TypeArgsProvider 1 instead of 0, and makes the
 * result nullable. If createKType returns null, `?.let` skips makeNullable and the lambda returns
 * null rather than throwing.
 */
internal val nullableTypeListFactory = { clazz: ClassRef, types: List<KType> ->
            val internalTypes = TypeUtils.typesForParameters(DefaultTypeModule, types, true)!!
            TypeUtils.createKType(
                classifier = clazz,
                types = internalTypes,
                argsProvider = TypeArgsProvider(types, 1)
            )?.let(KTypeNullability::makeNullable)
        }
/**
 * Gets both its ad-related arguments from the scope. The PreferencesStore fills `rewardedAdHelper`
 * and the AdManager fills `interstitialAdHelper`, so changing those bindings changes what this
 * view model receives.
 */
internal val walletScreenViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        WalletScreenViewModel(
            rewardedAdHelper = ms.get<PreferencesStore>(),
            interstitialAdHelper = ms.get<AdManager>(),
            remoteConfigHelper = ms.get<DataRepository>(),
            walletBizKv = ms.get<WalletBizKv>(),
            operateDataKv = ms.get<UserOperateDataKv>()
        )
    }
/**
 * Builds a StepViewModel, despite the factory's name, from the balance repository, the
 * battery-optimization requester and the config repository.
 */
private val walletHomeViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        StepViewModel(
            balanceRepository = ms.get<BalanceRepository>(),
            ignoreBattery = ms.get<IgnoreBatteryOptimizationRequester>(),
            config = ms.get<ConfigRepository>()
        )
    }
/**
 * Builds UserProfileViewModel from the user settings store and the user repository found in the
 * scope.
 */
internal val userSettingsViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        UserProfileViewModel(
            settingsKv = ms.get<UserSettingsDataKv>(),
            userRepository = ms.get<UserRepository>()
        )
    }
/**
 * Takes the same four store and repository types as walletScreenViewModelFactory. Both view models
 * therefore see whatever single instances the scope returns for those types.
 */
private val walletViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        WalletViewModel(
            walletKv = ms.get<WalletBizKv>(),
            prefs = ms.get<PreferencesStore>(),
            dataRepository = ms.get<DataRepository>(),
            userOperateKv = ms.get<UserOperateDataKv>()
        )
    }
/**
 * Only the wallet store and the PreferencesStore are needed here, passed under the
 * `rewardedAdHelper` name.
 */
internal val rewardViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        RewardViewModel(
            walletBizKv = ms.get<WalletBizKv>(),
            rewardedAdHelper = ms.get<PreferencesStore>()
        )
    }
/**
 * Takes the wallet store, the DataRepository (as `remoteConfigHelper`) and the PreferencesStore,
 * all resolved from the scope.
 */
internal val taskViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        TaskViewModel(
            walletBizKv = ms.get<WalletBizKv>(),
            remoteConfigHelper = ms.get<DataRepository>(),
            rewardedAdHelper = ms.get<PreferencesStore>()
        )
    }
/**
 * The `stepsTrackRecordRepo` argument is filled with whatever the scope holds for
 * AdConfigRepository.
 */
internal val settingsViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        SettingsViewModel(
            userSettingsDataKv = ms.get<UserSettingsDataKv>(),
            stepsTrackRecordRepo = ms.get<AdConfigRepository>()
        )
    }
/**
 * Has the widest dependency set in this file: seven scope lookups. Each is resolved before the
 * constructor runs, so a missing binding for any one of them stops construction of the use case.
 */
internal val walletUseCaseFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        WalletUseCase(
            stepTrackingSession = ms.get<BalanceRepository>(),
            stepsTrackRecordRepo = ms.get<AdConfigRepository>(),
            userSettingsDataKv = ms.get<UserSettingsDataKv>(),
            userOperateDataKv = ms.get<UserOperateDataKv>(),
            walletBizKv = ms.get<WalletBizKv>(),
            rewardedAdHelper = ms.get<PreferencesStore>(),
            remoteConfigHelper = ms.get<DataRepository>()
        )
    }
/**
 * ExchangeParams comes from the scope like any other dependency, so a binding for it must exist
 * before this factory is called.
 */
private val exchangeViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        ExchangeViewModel(
            exchangeParams = ms.get<ExchangeParams>(),
            dataRepository = ms.get<DataRepository>(),
            userOperateKv = ms.get<UserOperateDataKv>()
        )
    }
/**
 * Combines the wallet store, the DataRepository and the user-operation store to build the history
 * view model.
 */
internal val historyViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        HistoryViewModel(
            walletBizKv = ms.get<WalletBizKv>(),
            remoteConfigHelper = ms.get<DataRepository>(),
            userOperateDataKv = ms.get<UserOperateDataKv>()
        )
    }
/**
 * Is the only factory here that needs AccountRepository, in addition to the wallet, operation,
 * data and preferences bindings.
 */
internal val withdrawViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        WithdrawViewModel(
            walletKv = ms.get<WalletBizKv>(),
            userOperateKv = ms.get<UserOperateDataKv>(),
            dataRepository = ms.get<DataRepository>(),
            prefs = ms.get<PreferencesStore>(),
            accountRepository = ms.get<AccountRepository>()
        )
    }
/**
 * Uses the AdManager, the DataRepository and the wallet store, the same three inputs as the
 * task-list and notification factories.
 */
internal val inviteViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        InviteViewModel(
            interstitialAdHelper = ms.get<AdManager>(),
            remoteConfigHelper = ms.get<DataRepository>(),
            walletBizKv = ms.get<WalletBizKv>()
        )
    }
/**
 * GameRewardedArgs is resolved from the scope, so the arguments this view model gets depend on
 * what is bound there when the factory runs.
 */
internal val gameRewardViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        GameRewardViewModel(
            args = ms.get<GameRewardedArgs>(),
            interstitialAdHelper = ms.get<AdManager>(),
            walletBizKv = ms.get<WalletBizKv>()
        )
    }
/**
 * `showedDialog` is obtained by asking the scope for a Boolean. A Boolean binding must exist, and
 * whichever Boolean the scope returns decides this flag.
 */
internal val checkInViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        CheckInViewModel(
            showedDialog = ms.get<Boolean>(),
            remoteConfigHelper = ms.get<DataRepository>(),
            interstitialAdHelper = ms.get<AdManager>(),
            walletBizKv = ms.get<WalletBizKv>()
        )
    }
/**
 * Uses the same three dependencies, in the same order, as notificationViewModelFactory.
 */
internal val taskListViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        TaskListViewModel(
            remoteConfigHelper = ms.get<DataRepository>(),
            interstitialAdHelper = ms.get<AdManager>(),
            walletBizKv = ms.get<WalletBizKv>()
        )
    }
/**
 * Builds NotificationViewModel from the DataRepository, the AdManager and the wallet store.
 */
internal val notificationViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        NotificationViewModel(
            remoteConfigHelper = ms.get<DataRepository>(),
            interstitialAdHelper = ms.get<AdManager>(),
            walletBizKv = ms.get<WalletBizKv>()
        )
    }
/**
 * Uses the fully qualified name of ProfileViewModel, which is the only view model here built from
 * four ad and config dependencies plus the wallet store.
 */
internal val profileViewModelFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        app.reward.ProfileViewModel(
            remoteConfigHelper = ms.get<DataRepository>(),
            rewardedAdHelper = ms.get<PreferencesStore>(),
            interstitialAdHelper = ms.get<AdManager>(),
            walletBizKv = ms.get<WalletBizKv>()
        )
    }
/**
 * Passes its five dependencies by position, not by name. Their order must match the constructor's
 * parameter order, or types would be mismatched at compile time.
 */
private val sharedDataFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        GetAndroidUniversalRequestSharedData(
            ms.get<GetSharedDataTimestamps>(),
            ms.get<SessionRepository>(),
            ms.get<DeviceInfoRepository>(),
            ms.get<GetLimitedSessionToken>(),
            ms.get<DeveloperConsentRepository>()
        )
    }
/**
 * Needs the Android Context from the scope together with the cache repository.
 */
private val cachedAssetFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        GetCachedAsset(
            ms.get<CacheRepository>(),
            ms.get<Context>()
        )
    }
/**
 * Takes nothing from the scope, so each call simply builds a new use case with no arguments.
 */
private val webViewBridgeFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        GetCommonWebViewBridgeUseCase()
    }
/**
 * Gives the init request policy the SessionRepository from the scope, as the operative-event and
 * other-request policies below also do.
 */
private val initRequestPolicyFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        GetInitRequestPolicy(ms.get<SessionRepository>())
    }
/**
 * Wraps the webview configuration data source taken from the scope.
 */
private val webViewConfigurationFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        GetLatestWebViewConfiguration(ms.get<WebviewConfigurationDataSource>())
    }
/**
 * Builds the operative-event policy from the same SessionRepository binding.
 */
private val operativeEventPolicyFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        GetOperativeEventRequestPolicy(ms.get<SessionRepository>())
    }
/**
 * Builds the policy for other requests from the SessionRepository as well.
 */
private val otherRequestPolicyFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        GetOtherRequestPolicy(ms.get<SessionRepository>())
    }
/**
 * Builds the privacy update request from the universal payload request use case, which must
 * already be bound in the scope.
 */
private val privacyUpdateFactory = { ms: ModuleScope, ps: DefinitionParameters ->
        GetPrivacyUpdateRequest(ms.get<GetUniversalRequestForPayLoad>())
    }
