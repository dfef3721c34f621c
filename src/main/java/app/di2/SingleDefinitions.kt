/*
 * Builds dependency objects on request from a module scope, with one class serving as thirty
 * factories. The integer index fixed at construction decides, in invoke, which object to build and
 * which scope entries to fetch as its constructor arguments. The companion object holds one ready
 * instance for each index from 0 to 29. Indices 0 through 3 go on to createSuspend, which switches
 * on the same index again to build an ExposedFunction.
 */
package app.di2

import app.parameter.DefinitionParameters
import app.qualifier.NamedQualifier
import app.scope.ModuleScope
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.AndroidOmidManager
import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import com.unity3d.ads.core.data.manager.AndroidStorageManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.AndroidAdRepository
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.exposure.getScreenWidth
import com.unity3d.ads.core.domain.exposure.openUrl
import com.unity3d.ads.core.domain.exposure.sendOperativeEvent
import com.unity3d.ads.core.domain.exposure.writeStorage

// The index selects the definition: 0-3 build scoped exposed functions, the rest build singletons.
internal class SingleDefinitions(@JvmField val index: Int) : (ModuleScope, DefinitionParameters) -> Any {

    /**
     * Every call constructs a fresh object, and nothing here caches the result, so how often an
     * instance is made depends on the caller. The branches match by value, so their order does not
     * matter. The else branch catches every unmatched index, such as 29 or a negative number.
     */
    override fun invoke(p1: ModuleScope, p2: DefinitionParameters): Any = when (index) {

        28 -> AndroidDiagnosticEventRepository()

        // Unqualified get calls rely on the expected constructor parameter types to decide what p1
        // returns.
        27 -> AndroidDeviceInfoRepository(
            p1.get(),
            p1.get(),
            p1.get()
        )

        26 -> AndroidDeveloperConsentRepository(
            p1.get()
        )

        25 -> AndroidCampaignRepository(p1.get())

        // Arguments come from p1 in constructor order: the io_dispatcher entry, then local, then
        // remote, then one unqualified entry. Swapping two qualifiers would pass the wrong named
        // entry into that position.
        24 -> AndroidCacheRepository(
            p1.get(NamedQualifier("io_dispatcher")),
            p1.get(NamedQualifier("local")),
            p1.get(NamedQualifier("remote")),
            p1.get()
        )

        23 -> AndroidAdRepository()

        // The first and last arguments need the named entries transaction_scope and
        // iap_transaction.pb, while the four in between are matched without a qualifier.
        22 -> TransactionEventManager(
            p1.get(NamedQualifier("transaction_scope")),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(NamedQualifier("iap_transaction.pb"))
        )

        21 -> AndroidStorageManager()

        20 -> AndroidSDKPropertiesManager()

        19 -> AndroidOmidManager()

        18 -> WebviewConfigurationDataSource(
            p1.get(NamedQualifier("webview_config.pb"))
        )

        17 -> UniversalRequestDataSource(
            p1.get(NamedQualifier("universal_request.pb"))
        )

        16 -> FetchGLInfoDataMigration(p1.get())

        // The three named .pb entries are told apart only by their qualifier, so their order here
        // must follow the constructor's parameter order.
        15 -> AndroidStaticDeviceInfoDataSource(
            p1.get(),
            p1.get(NamedQualifier("idfi.pb")),
            p1.get(NamedQualifier("auid.pb")),
            p1.get(NamedQualifier("glinfo.pb")),
            p1.get()
        )

        14 -> AndroidRemoteCacheDataSource(
            p1.get()
        )

        13 -> AndroidPrivacyDeviceInfoDataSource(p1.get())

        // The PUBLIC entry is also requested by indices 5 and 7.
        12 -> AndroidMediationDataSource(
            p1.get(NamedQualifier("PUBLIC"))
        )

        11 -> AndroidLocalCacheDataSource()

        10 -> AndroidLifecycleDataSource()

        // Pairs legacy_privacy_rules with PRIVATE, whereas index 7 pairs its own rules entry with
        // PUBLIC. The qualifier string alone decides which entry each parameter receives.
        9 -> AndroidLegacyUserConsentDataSource(
            p1.get(NamedQualifier("legacy_privacy_rules")),
            p1.get(NamedQualifier("PRIVATE"))
        )

        8 -> AndroidDynamicDeviceInfoDataSource(
            p1.get(),
            p1.get()
        )

        7 -> AndroidDeveloperConsentDataSource(
            p1.get(NamedQualifier("dev_consent_privacy_rules")),
            p1.get(NamedQualifier("PUBLIC"))
        )

        6 -> AndroidAnalyticsDataSource()

        5 -> GameServerIdReader(p1.get(NamedQualifier("PUBLIC")))

        4 -> AlternativeFlowReader(
            p1.get(),
            p1.get()
        )

        // Indices 0 to 3 all reach createSuspend, which repeats the switch on index to choose the
        // function.
        3 -> createSuspend(p1, p2)
        2 -> createSuspend(p1, p2)
        1 -> createSuspend(p1, p2)
        0 -> createSuspend(p1, p2)
        else -> AndroidLegacyUserConsentRepository(
            p1.get()
        )
    }

    /**
     * Reads the instance's own index, not an argument. For example, index 3 matches none of 2, 1
     * or 0, lands in else and returns writeStorage() with no scope lookups. An instance such as
     * index 10 would also get writeStorage() if it called this directly.
     */
    fun createSuspend(scope: ModuleScope, parameters: DefinitionParameters): ExposedFunction = when (index) {
        // Both inputs are resolved with explicit type arguments rather than from an expected
        // parameter type.
        2 -> sendOperativeEvent(scope.get<GetOperativeEventApi>(), scope.get<AdObject>())
        1 -> openUrl( scope.get<HandleOpenUrl>() )
        0 -> getScreenWidth(scope.get<DeviceInfoRepository>())
        else -> writeStorage()
    }

    /**
     * One shared instance per index, 0 through 29, so each field name stands for the number that
     * invoke switches on.
     */
    companion object {
        @JvmField
        val screenWidthFunction = SingleDefinitions(0)

        @JvmField
        val openUrlFunction = SingleDefinitions(1)

        @JvmField
        val sendOperativeEventFunction = SingleDefinitions(2)

        @JvmField
        val writeStorageFunction = SingleDefinitions(3)

        @JvmField
        val alternativeFlowReaderFactory = SingleDefinitions(4)

        @JvmField
        val gameServerIdReaderFactory = SingleDefinitions(5)

        @JvmField
        val analyticsDataSourceFactory = SingleDefinitions(6)

        @JvmField
        val developerConsentDataSourceFactory = SingleDefinitions(7)

        @JvmField
        val dynamicDeviceInfoDataSourceFactory = SingleDefinitions(8)

        @JvmField
        val legacyUserConsentDataSourceFactory = SingleDefinitions(9)

        @JvmField
        val lifecycleDataSourceFactory = SingleDefinitions(10)

        @JvmField
        val localCacheDataSourceFactory = SingleDefinitions(11)

        @JvmField
        val mediationDataSourceFactory = SingleDefinitions(12)

        @JvmField
        val privacyDeviceInfoDataSourceFactory = SingleDefinitions(13)

        @JvmField
        val remoteCacheDataSourceFactory = SingleDefinitions(14)

        @JvmField
        val staticDeviceInfoDataSourceFactory = SingleDefinitions(15)

        @JvmField
        val glInfoDataMigrationFactory = SingleDefinitions(16)

        @JvmField
        val universalRequestDataSourceFactory = SingleDefinitions(17)

        @JvmField
        val webviewConfigurationDataSourceFactory = SingleDefinitions(18)

        @JvmField
        val omidManagerFactory = SingleDefinitions(19)

        @JvmField
        val sdkPropertiesManagerFactory = SingleDefinitions(20)

        @JvmField
        val storageManagerFactory = SingleDefinitions(21)

        @JvmField
        val transactionEventManagerFactory = SingleDefinitions(22)

        @JvmField
        val adRepositoryFactory = SingleDefinitions(23)

        @JvmField
        val cacheRepositoryFactory = SingleDefinitions(24)

        @JvmField
        val campaignRepositoryFactory = SingleDefinitions(25)

        @JvmField
        val developerConsentRepositoryFactory = SingleDefinitions(26)

        @JvmField
        val deviceInfoRepositoryFactory = SingleDefinitions(27)

        /**
         * Index 28 has its own branch, so the next preset, index 29, is the only one that depends
         * on invoke's else branch.
         */
        @JvmField
        val diagnosticEventRepositoryFactory = SingleDefinitions(28)

        @JvmField
        val legacyUserConsentRepositoryFactory = SingleDefinitions(29)
    }
}
