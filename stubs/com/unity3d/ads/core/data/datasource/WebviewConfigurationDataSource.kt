// Stand-in for the Unity Ads SDK's data sources (closed SDK): the names app/di/FactoryDefinitions and the app/di2 Unity definitions resolve or construct.
package com.unity3d.ads.core.data.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient

class WebviewConfigurationDataSource(val dataStore: DataStore<ByteStringStore>)

/**
 * These interfaces declare no members in this stub, unlike the SDK's interfaces of these names,
 * which declare the calls its code makes. Here they only type the constructor parameters below.
 */
interface ByteStringDataSource
interface MediationDataSource
interface AnalyticsDataSource
interface CacheDataSource
interface DeveloperConsentDataSource
interface DynamicDeviceInfoDataSource
interface LegacyUserConsentDataSource
interface LifecycleDataSource
interface PrivacyDeviceInfoDataSource
interface StaticDeviceInfoDataSource

/** A byte-string source over one of the SDK's proto DataStores. */
class AndroidByteStringDataSource(val dataStore: DataStore<ByteStringStore>) : ByteStringDataSource

class AndroidAnalyticsDataSource : AnalyticsDataSource
class AndroidDeveloperConsentDataSource(val rules: FlattenerRulesUseCase, val publicStorage: JsonStorage) : DeveloperConsentDataSource
class AndroidDynamicDeviceInfoDataSource(val context: Context, val lifecycleDataSource: LifecycleDataSource) : DynamicDeviceInfoDataSource
class AndroidLegacyUserConsentDataSource(val rules: FlattenerRulesUseCase, val privateStorage: JsonStorage) : LegacyUserConsentDataSource
class AndroidLifecycleDataSource : LifecycleDataSource
class AndroidLocalCacheDataSource : CacheDataSource
class AndroidMediationDataSource(val publicStorage: JsonStorage) : MediationDataSource
class AndroidPrivacyDeviceInfoDataSource(val context: Context) : PrivacyDeviceInfoDataSource
class AndroidRemoteCacheDataSource(val httpClient: HttpClient) : CacheDataSource
class AndroidStaticDeviceInfoDataSource(
    val context: Context,
    val idfiStore: ByteStringDataSource,
    val auidStore: ByteStringDataSource,
    val glInfoStore: ByteStringDataSource,
    val analyticsDataSource: AnalyticsDataSource,
) : StaticDeviceInfoDataSource
class FetchGLInfoDataMigration(val getOpenGLRendererInfo: GetOpenGLRendererInfo)
class UniversalRequestDataSource(val dataStore: DataStore<ByteStringStore>)
