// Stands in for the Unity Ads SDK's own Koin module (closed SDK): the provider functions its definitions call. Stores are
// real DataStores in the app's files dir; no ad server, measurement or topics service is reached.
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.google.protobuf.ByteString
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.datasource.AndroidByteStringDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import gateway.v1.`NativeConfigurationOuterClass$NativeConfiguration` as NativeConfiguration
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class KoinModule(private val context: Context) {
    private val publicStorage = JsonStorage()
    private val privateStorage = JsonStorage()

    fun androidContext(): Context = context
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    /**
     * These objects only take the stub interfaces' defaults. The dispatcher set is therefore the
     * standard Default, IO and Main dispatchers, and the metrics sender has no members, so nothing
     * is ever sent.
     */
    fun sdkDispatchers(): ISDKDispatchers = object : ISDKDispatchers {}
    fun sdkMetrics(): SDKMetricsSender = object : SDKMetricsSender {}
    fun publicApiJob(diagnosticEventRepository: DiagnosticEventRepository): Job = SupervisorJob()
    fun publicJsonStorage(): JsonStorage = publicStorage
    fun privateJsonStorage(): JsonStorage = privateStorage
    fun defaultNativeConfiguration(): NativeConfiguration = NativeConfiguration.DEFAULT_INSTANCE
    fun asyncTokenStorage(tokenStorage: InMemoryTokenStorage, sdkMetricsSender: SDKMetricsSender): TokenStorage = tokenStorage
    fun volumeChangeMonitor(volumeChange: VolumeChange): VolumeChange = volumeChange
    /** No ad-measurement service on this host. */
    fun measurementService(context: Context, dispatchers: ISDKDispatchers): Any? = null
    /** No topics service on this host. */
    fun topicsService(context: Context, dispatchers: ISDKDispatchers): Any? = null
    /**
     * Every argument is ignored, and the returned client implements the stub's empty HttpClient
     * interface, so no request can be made. The SDK's provider builds a working network client
     * from these inputs.
     */
    fun provideHttpClient(
        configFileFromLocalStorage: ConfigFileFromLocalStorage,
        alternativeFlowReader: AlternativeFlowReader,
        dispatchers: ISDKDispatchers,
        sendDiagnosticEvent: SendDiagnosticEvent,
        context: Context,
    ): HttpClient = object : HttpClient {}

    fun initCoroutineScope(d: ISDKDispatchers, h: CoroutineExceptionHandler, job: Job) = sdkScope(d, h, job)
    fun loadCoroutineScope(d: ISDKDispatchers, h: CoroutineExceptionHandler, job: Job) = sdkScope(d, h, job)
    fun showCoroutineScope(d: ISDKDispatchers, h: CoroutineExceptionHandler, job: Job) = sdkScope(d, h, job)
    fun transactionCoroutineScope(d: ISDKDispatchers, h: CoroutineExceptionHandler, job: Job) = sdkScope(d, h, job)
    fun getTokenCoroutineScope(d: ISDKDispatchers, h: CoroutineExceptionHandler, job: Job) = sdkScope(d, h, job)

    /**
     * All three migrations are NoMigration, whose shouldMigrate is always false. As a result, the
     * idfi, auid and glinfo stores start from their own files, or from an empty ByteStringStore if
     * the file is absent, and the context argument is ignored.
     */
    fun idfiDataMigration(context: Context): DataMigration<ByteStringStore> = NoMigration
    fun auidDataMigration(context: Context): DataMigration<ByteStringStore> = NoMigration
    fun defaultByteStringMigration(): DataMigration<ByteStringStore> = NoMigration

    fun gatewayDataStore(context: Context, io: CoroutineDispatcher) = store(context, io, "gateway_cache.pb")
    fun privacyDataStore(context: Context, io: CoroutineDispatcher) = store(context, io, "privacy.pb")
    fun privacyFsmDataStore(context: Context, io: CoroutineDispatcher) = store(context, io, "privacy_fsm.pb")
    fun nativeConfigurationDataStore(context: Context, io: CoroutineDispatcher) = store(context, io, "native_configuration.pb")
    fun universalRequestDataStore(context: Context, io: CoroutineDispatcher) = store(context, io, "universal_request.pb")
    fun iapTransactionDataStore(context: Context, io: CoroutineDispatcher) = store(context, io, "iap_transaction.pb")
    fun webViewConfigurationDataStore(context: Context, io: CoroutineDispatcher) = store(context, io, "webview_config.pb")
    fun idfiDataStore(context: Context, io: CoroutineDispatcher, first: DataMigration<ByteStringStore>, second: DataMigration<ByteStringStore>) =
        store(context, io, "idfi.pb", listOf(first, second))
    fun auidDataStore(context: Context, io: CoroutineDispatcher, migration: DataMigration<ByteStringStore>) =
        store(context, io, "auid.pb", listOf(migration))
    fun glInfoDataStore(context: Context, io: CoroutineDispatcher, migration: DataMigration<ByteStringStore>) =
        store(context, io, "glinfo.pb", listOf(migration))

    fun gatewayCacheDataStore(store: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(store)
    fun privacyDataStore(store: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(store)
    fun privacyFsmDataStore(store: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(store)
    fun nativeConfigurationDataStore(store: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(store)
    fun idfiDataStore(store: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(store)
    fun auidDataStore(store: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(store)
    fun glInfoDataStore(store: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(store)
    fun iapTransactionDataStore(store: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(store)

    private fun sdkScope(d: ISDKDispatchers, h: CoroutineExceptionHandler, job: Job): CoroutineScope =
        CoroutineScope(d.default + h + SupervisorJob(job))

    private fun store(
        context: Context,
        io: CoroutineDispatcher,
        name: String,
        migrations: List<DataMigration<ByteStringStore>> = emptyList(),
    ): DataStore<ByteStringStore> = DataStoreFactory.create(ByteStringSerializer, null, migrations, CoroutineScope(io + SupervisorJob())) {
        File(context.filesDir, "datastore/$name")
    }

    private object ByteStringSerializer : Serializer<ByteStringStore> {
        override val defaultValue = ByteStringStore()
        override suspend fun readFrom(input: InputStream) = ByteStringStore(ByteString.readFrom(input))
        override suspend fun writeTo(t: ByteStringStore, output: OutputStream) = t.data.writeTo(output)
    }

    private object NoMigration : DataMigration<ByteStringStore> {
        override suspend fun shouldMigrate(currentData: ByteStringStore) = false
        override suspend fun migrate(currentData: ByteStringStore) = currentData
        override suspend fun cleanUp() {}
    }
}
