package app.di

import app.di2.KvStoreFactory
import com.lorbetix.step.data.kvstore.KvStoreModule
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/** The app's Koin modules, each definition built by the app's own definition classes. */
val appModules: List<Module> = listOf(
    module {
        val kvStores = KvStoreModule()
        singleBy<UserSettingsDataKv>(KvStoreFactory(kvStores, 0))
        singleBy<UserOperateDataKv>(KvStoreFactory(kvStores, 1))
        singleBy<WalletBizKv>(KvStoreFactory(kvStores, 2))
    },
)

/** A singleton built by one of the app's definition lambdas. */
private inline fun <reified T : Any> Module.singleBy(noinline definition: (Scope, ParametersHolder) -> Any?) =
    single<T> { parameters -> definition(this, parameters) as T }
