/*
 * Declares three Koin modules. The first holds key-value stores, repositories, ad helpers and
 * system-service wrappers. The second holds the step database, storage, tracker and sensor parts.
 * The third holds the screens' view models. Some entries are built directly, with constructor
 * dependencies from get(). Others are built by definition objects that receive the Koin scope and
 * parameters, and singleBy and viewModelBy cast their results to the declared type. Resolution is
 * lazy, so order within a module is free, but every get() needs exactly one matching definition
 * among the loaded modules.
 */
package app.di

import android.app.NotificationManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import androidx.room.Room
import ads.reward.PreferencesStore
import app.data.StepRecordRepository
import app.di2.KvStoreFactory
import app.di2.ServiceDefinitions
import max.MaxAdsService
import modules.ServiceModule
import services.AppServices
import services.UserService
import app.ads.appopen.AppOpenAdManager
import app.links.LinkLauncher
import app.notification.IgnoreBatteryOptimizationRequester
import app.notification2.NotiManagerWrapper
import app.remote.AccountRepository
import app.remote.ConfigRepository
import app.remote.DataRepository
import app.remote.UserRepository
import app.report2.AdConfigRepository
import app.steps.BalanceRepository
import app.steps.SensorRegistration
import app.steps.StepSensorController
import app.steps.StepStore
import app.steps.StepTracker
import app.welvevan.AdManager
import com.lorbetix.step.data.db.StepAppDB
import com.lorbetix.step.data.kvstore.KvStoreModule
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.tencent.mmkv.MMKV
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.core.module.dsl.viewModel
import app.exchange.InviteViewModel
import app.game2.ui.Game2ViewModel
import app.newuser.CheckInViewModel
import exitdialog.NotificationViewModel
import app.profile.ProfileViewModel
import app.report.load.SettingsViewModel
import app.wallet.HistoryViewModel
import startup.StartupHandler
import step.home.HomeViewModel
import steps.WalletUseCase
import permission.PermissionManager
import permissions.PermissionsViewModel
import thirdparty.ThirdPartyAdManager
import androidx.lifecycle.ViewModel
import app.checkin.TaskListViewModel
import app.di2.Game1ViewModelFactory
import app.di2.Game2ViewModelDefinition
import app.di2.HomeViewModelDefinition
import app.di2.RewardedViewModelDefinition
import app.di3.WalletScreenViewModel
import app.effect.TaskViewModel
import app.game1.Game1ViewModel
import app.reward.ui.GameRewardViewModel
import com.lorbetix.step.ui.screen.withdraw.WithdrawViewModel
import redeemcoupon.RewardViewModel
import rewarded.RewardedViewModel

/** The app's Koin modules: its stores, repositories, ad helpers, system services and the step-counting parts. */
val appModules: List<Module> = listOf(
    module {
        // One KvStoreModule instance backs all three store definitions, and the integer picks
        // which store each builds.
        val kvStores = KvStoreModule()
        // singleBy casts the definition's result to the reified type, so a definition that returns
        // another type fails with ClassCastException when first resolved.
        singleBy<UserSettingsDataKv>(KvStoreFactory(kvStores, 0))
        singleBy<UserOperateDataKv>(KvStoreFactory(kvStores, 1))
        singleBy<WalletBizKv>(KvStoreFactory(kvStores, 2))

        single { UserRepository() }
        single { DataRepository() }
        // get() resolves by the constructor parameter type, so each dependency needs a definition
        // in a loaded module.
        single { AccountRepository(get()) }
        single { AdManager(get(), get(), get()) }
        single { PreferencesStore(androidContext(), get(), get()) }
        single { ConfigRepository(get()) }
        single { IgnoreBatteryOptimizationRequester() }
        single { LinkLauncher() }
        single { ThirdPartyAdManager(androidContext(), get()) }
        single { AppOpenAdManager(androidContext(), get()) }
        single { PermissionManager() }
        single { NotiManagerWrapper(androidContext().getSystemService(NotificationManager::class.java)) }
        // The services app/di2/ServiceDefinitions builds that nothing above registers (ids 0, 6 and the fallback).
        val services = ServiceModule()
        singleBy<AppServices>(ServiceDefinitions(services, 0))
        singleBy<MaxAdsService>(ServiceDefinitions(services, 6))
        singleBy<UserService>(ServiceDefinitions(services, 9))
    },
    module {
        // single keeps the first database it builds for the rest of the process. The string names
        // the database file.
        single { Room.databaseBuilder(androidContext(), StepAppDB::class.java, "step_app_db").build() }
        single { StepRecordRepository(get<StepAppDB>().stepDao()) }
        // MMKV must be initialized before this singleton is first resolved. The ID selects the
        // persisted store.
        single { StepStore(MMKV.mmkvWithID("step_track_mmkv_store")) }
        // The type argument pins the second dependency to the step repository, and the first
        // resolves by parameter type.
        single { AdConfigRepository(get(), get<StepRecordRepository>()) }
        single { StepTracker(get(), get()) }
        single { BalanceRepository() }
        // Registered once so both sensor parts below share the same manager.
        single { androidContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager }
        single {
            // getOrNull allows a missing manager, and getDefaultSensor returns null where no step
            // detector exists. Both nulls are passed on as they are.
            val sensorManager = getOrNull<SensorManager>()
            // The handler runs on the main looper, so work posted to it runs on the main thread.
            SensorRegistration(sensorManager, sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), get(), Handler(Looper.getMainLooper()))
        }
        single {
            // The same null handling as above, here for the accelerometer.
            val sensorManager = getOrNull<SensorManager>()
            StepSensorController(sensorManager, sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), get(), Handler(Looper.getMainLooper()))
        }
    },
    // The view models, built by the first commit's definitions (app/di/FactoryDefinitions.kt, app/di2/*ViewModel*);
    // those that take navigation args read them from the parameters through the scope (parametersOf).
    module {
        // A single, not a view model, so one StartupHandler lives for the whole Koin context.
        single { StartupHandler() }
        // Koin's viewModel factory gives each ViewModelStoreOwner its own instance that survives
        // configuration changes. Parameters passed with parametersOf reach the definition.
        viewModelBy<HomeViewModel>(HomeViewModelDefinition)
        viewModelBy<ProfileViewModel>(userSettingsViewModelFactory)
        viewModelBy<WalletUseCase>(walletUseCaseFactory)
        viewModelBy<HistoryViewModel>(historyViewModelFactory)
        viewModelBy<SettingsViewModel>(settingsViewModelFactory)
        viewModelBy<InviteViewModel>(inviteViewModelFactory)
        viewModelBy<NotificationViewModel>(notificationViewModelFactory)
        viewModelBy<CheckInViewModel>(checkInViewModelFactory)
        viewModelBy<TaskListViewModel>(taskListViewModelFactory)
        viewModelBy<RewardViewModel>(rewardViewModelFactory)
        viewModelBy<TaskViewModel>(taskViewModelFactory)
        viewModelBy<WithdrawViewModel>(withdrawViewModelFactory)
        viewModelBy<GameRewardViewModel>(gameRewardViewModelFactory)
        viewModelBy<WalletScreenViewModel>(walletScreenViewModelFactory)
        viewModelBy<Game1ViewModel>(Game1ViewModelFactory.I)
        viewModelBy<RewardedViewModel>(RewardedViewModelDefinition)
        // Fully qualified because the ProfileViewModel above is a different class with the same
        // simple name.
        viewModelBy<app.reward.ProfileViewModel>(profileViewModelFactory)
        viewModelBy<Game2ViewModel>(Game2ViewModelDefinition)
        viewModel { PermissionsViewModel(get(), get()) }
        // the rewarded-ad loader's model (app/coins/CongratulationsScreen.kt), one per loader
        factory { app.withdraw.WithdrawViewModel(get()) }
    },
)

/** A singleton built by one of the app's definition lambdas. */
private inline fun <reified T : Any> Module.singleBy(noinline definition: (Scope, ParametersHolder) -> Any?) =
    single<T> { parameters -> definition(this, parameters) as T }

/** A view model built by one of the app's definition lambdas. */
private inline fun <reified T : ViewModel> Module.viewModelBy(noinline definition: (Scope, ParametersHolder) -> Any?) =
    viewModel<T> { parameters -> definition(this, parameters) as T }
