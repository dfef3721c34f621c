// Stand-in for the Unity Ads SDK's use cases (closed SDK): the constructors app/di/FactoryDefinitions calls; no ad server can be reached.
package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository

interface GetSharedDataTimestamps
interface GetLimitedSessionToken
interface GetUniversalRequestForPayLoad

class GetAndroidUniversalRequestSharedData(
    val getSharedDataTimestamps: GetSharedDataTimestamps,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val getLimitedSessionToken: GetLimitedSessionToken,
    val developerConsentRepository: DeveloperConsentRepository,
)
class GetCachedAsset(val cacheRepository: CacheRepository, val context: Context)
class GetCommonWebViewBridgeUseCase
class GetInitRequestPolicy(val sessionRepository: SessionRepository)
class GetLatestWebViewConfiguration(val webviewConfigurationDataSource: WebviewConfigurationDataSource)
class GetOperativeEventRequestPolicy(val sessionRepository: SessionRepository)
class GetOtherRequestPolicy(val sessionRepository: SessionRepository)
class GetPrivacyUpdateRequest(val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad)
