/*
 * Creates the app's service objects for dependency injection. Each ServiceDefinitions instance
 * holds an id, and invoke builds the matching object from collaborators resolved out of the
 * ModuleScope. Several ids look up types produced by other ids, chiefly UserRepository (id 1) and
 * LocalDataSource (id 4). Those bindings must therefore be resolvable in the same scope when the
 * dependent ids are invoked.
 */
package app.di2

import app.welvevan.AdManager
import android.content.Context
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import functions.TwoArgFunction as BinaryAction
import app.scope.get
import kotlin.jvm.internal.Lambda
import max.MaxAdsService
import modules.ServiceModule
import parameter.DefinitionParameters
import ads.reward.PreferencesStore
import app.remote.AccountRepository
import app.remote.ConfigRepository
import repository.DataRepository
import app.remote.DataRepository as LocalDataSource
import repository.UserRepository
import app.scope.ModuleScope
import services.AppServices
import services.UserService

/**
 * Koin-style "single" definitions for the app's services, selected by [id].
 */
class ServiceDefinitions(
    val module: ServiceModule,
    val id: Int,
) : Lambda<Any>(2), BinaryAction<ModuleScope, DefinitionParameters, Any> {

    /**
     * Any id outside 0 to 8, negatives included, falls to else and yields a UserService.
     */
    override fun invoke(scope: ModuleScope, params: DefinitionParameters): Any = when (id) {
        0 -> {
            // Each `as` cast throws if a lookup yields null or an object of another type.
            val context = scope.get(null, Context::class, null) as Context
            val userRepository = scope.get(null, UserRepository::class, null) as UserRepository
            AppServices(context, userRepository)
        }

        // Id 1 builds UserRepository with no dependencies; it is the type most other ids resolve.
        1 -> UserRepository()

        2 -> {
            val userRepository = scope.get(null, UserRepository::class, null) as UserRepository
            AccountRepository(scope.get(null, UserOperateDataKv::class, null))
        }

        3 -> {
            val userOperateDataKv = scope.get(null, UserOperateDataKv::class, null) as UserOperateDataKv
            DataRepository()
        }

        // LocalDataSource is the import alias for app.remote.DataRepository. It is a different
        // class from the repository.DataRepository built by id 3.
        4 -> LocalDataSource()

        5 -> {
            val context = scope.get(null, Context::class, null) as Context
            val userRepository = scope.get(null, UserRepository::class, null) as UserRepository
            val userOperateDataKv = scope.get(null, UserOperateDataKv::class, null) as UserOperateDataKv
            // Arguments are passed in constructor order: context, user repository, then the
            // key-value store.
            PreferencesStore(context, userRepository, userOperateDataKv)
        }

        6 -> {
            val userRepository = scope.get(null, UserRepository::class, null) as UserRepository
            MaxAdsService(userRepository)
        }

        7 -> {
            val context = scope.get(null, Context::class, null) as Context
            val userOperateDataKv = scope.get(null, UserOperateDataKv::class, null) as UserOperateDataKv
            ConfigRepository(scope.get(null, UserRepository::class, null))
        }

        8 -> {
            val userRepository = scope.get(null, UserRepository::class, null) as UserRepository
            val localDataSource = scope.get(null, LocalDataSource::class, null) as LocalDataSource
            val userOperateDataKv = scope.get(null, UserOperateDataKv::class, null) as UserOperateDataKv
            // AdManager takes the user repository, the LocalDataSource that id 4 can supply and
            // the key-value store, all resolved without qualifiers.
            AdManager(userRepository, localDataSource, userOperateDataKv)
        }

        else -> {
            val userRepository = scope.get(null, UserRepository::class, null) as UserRepository
            UserService(userRepository)
        }
    }
}
