// Stand-in for the Unity Ads SDK's repositories (closed SDK): the names app/di/FactoryDefinitions passes around and the constructors the app/di2 Unity definitions call.
package com.unity3d.ads.core.data.repository

import android.content.Context
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import gateway.v1.`NativeConfigurationOuterClass$NativeConfiguration` as NativeConfiguration
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each of these interfaces is empty in this stub. The SDK's repository interfaces declare the
 * members its code reads and calls.
 */
interface CacheRepository
interface DeveloperConsentRepository
interface DeviceInfoRepository
interface SessionRepository
interface AdRepository
interface CampaignRepository
interface DiagnosticEventRepository
interface LegacyUserConsentRepository
interface MediationRepository
interface OpenMeasurementRepository
interface TransactionEventRepository

/**
 * These classes only keep their constructor arguments. Unlike the SDK's classes of these names,
 * none of them holds state or has methods here.
 */
class OperativeEventRepository
class AndroidAdRepository : AdRepository
class AndroidCacheRepository(
    val ioDispatcher: CoroutineDispatcher,
    val localSource: CacheDataSource,
    val remoteSource: CacheDataSource,
    val context: Context,
) : CacheRepository
class AndroidCampaignRepository(val getSharedDataTimestamps: GetSharedDataTimestamps) : CampaignRepository
class AndroidDeveloperConsentRepository(val source: DeveloperConsentDataSource) : DeveloperConsentRepository
class AndroidDeviceInfoRepository(
    val staticDeviceInfo: StaticDeviceInfoDataSource,
    val dynamicDeviceInfo: DynamicDeviceInfoDataSource,
    val privacyDeviceInfo: PrivacyDeviceInfoDataSource,
) : DeviceInfoRepository
class AndroidDiagnosticEventRepository : DiagnosticEventRepository
class AndroidLegacyUserConsentRepository(val source: LegacyUserConsentDataSource) : LegacyUserConsentRepository
class AndroidMediationRepository(val source: MediationDataSource) : MediationRepository
class AndroidOpenMeasurementRepository(val mainDispatcher: CoroutineDispatcher, val omidManager: OmidManager) : OpenMeasurementRepository
class AndroidSessionRepository(
    val gatewayCacheStore: ByteStringDataSource,
    val privacyStore: ByteStringDataSource,
    val privacyFsmStore: ByteStringDataSource,
    val nativeConfigurationStore: ByteStringDataSource,
    val defaultNativeConfiguration: NativeConfiguration,
    val ioDispatcher: CoroutineDispatcher,
) : SessionRepository
class AndroidTransactionEventRepository : TransactionEventRepository
