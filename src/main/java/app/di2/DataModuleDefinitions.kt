/*
 * Builds one injected object per DataModuleDefinitions instance, chosen by the fixed level. invoke
 * either calls a koinModule factory directly or forwards to a typed helper for data stores,
 * byte-string sources, coroutine scopes, data migrations or JSON storage. Each helper switches on
 * the same level again. Helpers fetch their inputs from the ModuleScope through get calls, many
 * with a NamedQualifier, so objects under those names must be resolvable whenever the definition
 * runs. A level routed to a helper without its own branch there silently gets that helper's else
 * result.
 */
package app.di2

import android.content.Context
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import datastore.DataMigration
import datastore.ProtoDataStore
import functions.TwoArgFunction as BinaryAction
import app.scope.get
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineExceptionHandler
import parameter.DefinitionParameters
import qualifier.NamedQualifier
import app.scope.ModuleScope
import kotlinx.coroutines.Job as PublicJob
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import kotlinx.coroutines.CoroutineScope as TaskScope

/**
 * Definitions backed by the Unity Ads [KoinModule], selected by [level].
 */
class DataModuleDefinitions(val koinModule: KoinModule, val level: Int) :
    Lambda<Any>(2), BinaryAction<ModuleScope, DefinitionParameters, Any> {

    /**
     * Every branch resolves the Context and the dispatcher qualified "io_dispatcher" and hands
     * them to a koinModule store factory. Levels 14, 16 and 18 also resolve DataMigration
     * instances. Only 6, 7, 9, 12, 14, 16, 18, 20 and 22 have their own branch. invoke also routes
     * 24 here, which lands in else and yields the web-view configuration store.
     */
    fun createDataStore(scope: ModuleScope, params: DefinitionParameters): ProtoDataStore = when (level) {
        6 -> {
            // Each `as` cast throws if the scope returns null or an object of another type, so a
            // missing binding surfaces here as an exception rather than later.
            val context = scope.get(null, Context::class, null) as Context
            // The qualifier string must match the name the dispatcher is registered under exactly;
            // every branch in this helper uses this same name.
            val dispatcherQualifier = NamedQualifier("io_dispatcher")
            koinModule.gatewayDataStore(
                context,
                scope.get(null, TaskDispatcher::class, dispatcherQualifier) as TaskDispatcher
            )
        }

        7 -> {
            val context = scope.get(null, Context::class, null) as Context
            val dispatcherQualifier = NamedQualifier("io_dispatcher")
            koinModule.privacyDataStore(
                context,
                scope.get(null, TaskDispatcher::class, dispatcherQualifier) as TaskDispatcher
            )
        }

        9 -> {
            val context = scope.get(null, Context::class, null) as Context
            val dispatcherQualifier = NamedQualifier("io_dispatcher")
            koinModule.privacyFsmDataStore(
                context,
                scope.get(null, TaskDispatcher::class, dispatcherQualifier) as TaskDispatcher
            )
        }

        12 -> {
            val context = scope.get(null, Context::class, null) as Context
            val dispatcherQualifier = NamedQualifier("io_dispatcher")
            koinModule.nativeConfigurationDataStore(
                context,
                scope.get(null, TaskDispatcher::class, dispatcherQualifier) as TaskDispatcher
            )
        }

        14 -> {
            val context = scope.get(null, Context::class, null) as Context
            val dispatcherQualifier = NamedQualifier("io_dispatcher")
            val dispatcher = scope.get(null, TaskDispatcher::class, dispatcherQualifier) as TaskDispatcher
            // Unlike the two-argument stores, the IDFI store takes two migrations, resolved in
            // this order: "unityads-installinfo" first, then "default-migration". Both are passed
            // after the dispatcher, in that order.
            val installInfoQualifier = NamedQualifier("unityads-installinfo")
            val idfiDataMigration = scope.get(null, DataMigration::class, installInfoQualifier) as DataMigration
            val defaultMigrationQualifier = NamedQualifier("default-migration")
            koinModule.idfiDataStore(
                context,
                dispatcher,
                idfiDataMigration,
                scope.get(null, DataMigration::class, defaultMigrationQualifier) as DataMigration
            )
        }

        16 -> {
            val context = scope.get(null, Context::class, null) as Context
            val dispatcherQualifier = NamedQualifier("io_dispatcher")
            val dispatcher = scope.get(null, TaskDispatcher::class, dispatcherQualifier) as TaskDispatcher
            // Level 16 resolves one migration, qualified "supersonic_shared_preferen". The
            // qualifier is compared as written, so a registration under any other spelling would
            // not be found.
            val migrationQualifier = NamedQualifier("supersonic_shared_preferen")
            koinModule.auidDataStore(
                context,
                dispatcher,
                scope.get(null, DataMigration::class, migrationQualifier) as DataMigration
            )
        }

        18 -> {
            val context = scope.get(null, Context::class, null) as Context
            val dispatcherQualifier = NamedQualifier("io_dispatcher")
            val dispatcher = scope.get(null, TaskDispatcher::class, dispatcherQualifier) as TaskDispatcher
            // Same shape as level 16, with the single migration qualified "glinfo".
            val migrationQualifier = NamedQualifier("glinfo")
            koinModule.glInfoDataStore(
                context,
                dispatcher,
                scope.get(null, DataMigration::class, migrationQualifier) as DataMigration
            )
        }

        20 -> {
            val context = scope.get(null, Context::class, null) as Context
            val dispatcherQualifier = NamedQualifier("io_dispatcher")
            koinModule.universalRequestDataStore(
                context,
                scope.get(null, TaskDispatcher::class, dispatcherQualifier) as TaskDispatcher
            )
        }

        22 -> {
            val context = scope.get(null, Context::class, null) as Context
            val dispatcherQualifier = NamedQualifier("io_dispatcher")
            koinModule.iapTransactionDataStore(
                context,
                scope.get(null, TaskDispatcher::class, dispatcherQualifier) as TaskDispatcher
            )
        }

        else -> {
            // Reached for level 24 from invoke and for any other level that enters createDataStore
            // without a matching branch.
            val context = scope.get(null, Context::class, null) as Context
            val dispatcherQualifier = NamedQualifier("io_dispatcher")
            koinModule.webViewConfigurationDataStore(
                context,
                scope.get(null, TaskDispatcher::class, dispatcherQualifier) as TaskDispatcher
            )
        }
    }

    /**
     * Both branches resolve the same three inputs: the dispatchers, the "sdk" exception handler
     * and the "public_job" Job. Level 0 passes them to transactionCoroutineScope. Every other
     * level, which from invoke means only 1, passes them to getTokenCoroutineScope.
     */
    fun createCoroutineScope(scope: ModuleScope, params: DefinitionParameters): TaskScope = when (level) {
        0 -> {
            val dispatchers = scope.get(null, ISDKDispatchers::class, null) as ISDKDispatchers
            val sdkQualifier = NamedQualifier("sdk")
            val handler = scope.get(null, CoroutineExceptionHandler::class, sdkQualifier) as CoroutineExceptionHandler
            val jobQualifier = NamedQualifier("public_job")
            koinModule.transactionCoroutineScope(
                dispatchers,
                handler,
                scope.get(null, PublicJob::class, jobQualifier) as PublicJob
            )
        }

        else -> {
            val dispatchers = scope.get(null, ISDKDispatchers::class, null) as ISDKDispatchers
            val sdkQualifier = NamedQualifier("sdk")
            val handler = scope.get(null, CoroutineExceptionHandler::class, sdkQualifier) as CoroutineExceptionHandler
            val jobQualifier = NamedQualifier("public_job")
            koinModule.getTokenCoroutineScope(
                dispatchers,
                handler,
                scope.get(null, PublicJob::class, jobQualifier) as PublicJob
            )
        }
    }

    /**
     * Dispatches on level. For example, level 8 goes to createByteStringDataSource, whose own
     * branch for 8 wraps the "privacy.pb" store. Because the helpers re-check level, a level added
     * here must also get a branch in the helper it routes to, or it takes that helper's else
     * result. Any level above 28 or below 0 returns the default native configuration.
     */
    override fun invoke(scope: ModuleScope, params: DefinitionParameters): Any = when (level) {
        0 -> createCoroutineScope(scope, params)
        1 -> createCoroutineScope(scope, params)
        // Level 2 resolves the DiagnosticEventRepository and builds the public API job from it.
        2 -> koinModule.publicApiJob(
            scope.get(null, DiagnosticEventRepository::class, null) as DiagnosticEventRepository
        )
        3 -> createDataMigration(scope, params)
        4 -> createDataMigration(scope, params)
        5 -> createDataMigration(scope, params)
        6 -> createDataStore(scope, params)
        7 -> createDataStore(scope, params)
        8 -> createByteStringDataSource(scope, params)
        9 -> createDataStore(scope, params)
        // Levels 10 and 21 resolve nothing from the scope; they return the koinModule values
        // directly.
        10 -> koinModule.androidContext()
        11 -> createByteStringDataSource(scope, params)
        12 -> createDataStore(scope, params)
        13 -> createByteStringDataSource(scope, params)
        14 -> createDataStore(scope, params)
        15 -> createByteStringDataSource(scope, params)
        16 -> createDataStore(scope, params)
        17 -> createByteStringDataSource(scope, params)
        18 -> createDataStore(scope, params)
        19 -> createByteStringDataSource(scope, params)
        20 -> createDataStore(scope, params)
        21 -> koinModule.mainDispatcher()
        22 -> createDataStore(scope, params)
        23 -> createByteStringDataSource(scope, params)
        24 -> createDataStore(scope, params)
        // Level 25 resolves InMemoryTokenStorage and SDKMetricsSender, both unqualified, and
        // passes them in that order.
        25 -> koinModule.asyncTokenStorage(
            scope.get(null, InMemoryTokenStorage::class, null) as InMemoryTokenStorage,
            scope.get(null, SDKMetricsSender::class, null) as SDKMetricsSender
        )
        26 -> koinModule.volumeChangeMonitor(
            scope.get(null, VolumeChange::class, null) as VolumeChange
        )
        27 -> createJsonStorage(scope, params)
        28 -> createJsonStorage(scope, params)
        else -> koinModule.defaultNativeConfiguration()
    }

    /**
     * Only 27 and 28 reach this helper from invoke. 27 gives the public storage, and 28, like any
     * other level, falls to the private storage.
     */
    fun createJsonStorage(scope: ModuleScope, params: DefinitionParameters): JsonStorage = when (level) {
        27 -> koinModule.publicJsonStorage()
        else -> koinModule.privateJsonStorage()
    }

    /**
     * Levels 3 and 4 each need a Context for their migration. Level 5 reaches else and gets the
     * default byte-string migration without resolving anything from the scope.
     */
    fun createDataMigration(scope: ModuleScope, params: DefinitionParameters): DataMigration = when (level) {
        3 -> koinModule.idfiDataMigration(scope.get(null, Context::class, null) as Context)

        4 -> koinModule.auidDataMigration(scope.get(null, Context::class, null) as Context)

        else -> koinModule.defaultByteStringMigration()
    }

    /**
     * Each branch wraps a ProtoDataStore looked up by a file-style qualifier; for example, level 8
     * fetches the store named "privacy.pb". These factories take one argument, unlike the
     * like-named createDataStore factories that take a Context and dispatcher. Level 23 from
     * invoke lands in else and uses the "iap_transaction.pb" store.
     */
    fun createByteStringDataSource(scope: ModuleScope, params: DefinitionParameters): ByteStringDataSource = when (level) {
        8 -> koinModule.privacyDataStore(
            scope.get(null, ProtoDataStore::class, NamedQualifier("privacy.pb")) as ProtoDataStore
        )

        11 -> koinModule.privacyFsmDataStore(
            scope.get(null, ProtoDataStore::class, NamedQualifier("privacy_fsm.pb")) as ProtoDataStore
        )

        13 -> koinModule.nativeConfigurationDataStore(
            scope.get(null, ProtoDataStore::class, NamedQualifier("native_configuration.pb")) as ProtoDataStore
        )

        15 -> koinModule.idfiDataStore(
            scope.get(null, ProtoDataStore::class, NamedQualifier("idfi.pb")) as ProtoDataStore
        )

        17 -> koinModule.auidDataStore(
            scope.get(null, ProtoDataStore::class, NamedQualifier("auid.pb")) as ProtoDataStore
        )

        19 -> koinModule.glInfoDataStore(
            scope.get(null, ProtoDataStore::class, NamedQualifier("glinfo.pb")) as ProtoDataStore
        )

        else -> koinModule.iapTransactionDataStore(
            scope.get(null, ProtoDataStore::class, NamedQualifier("iap_transaction.pb")) as ProtoDataStore
        )
    }
}
