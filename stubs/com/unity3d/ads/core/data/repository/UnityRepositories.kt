// Stand-in for the Unity Ads SDK's repository interfaces (closed SDK): only the names that app/di/FactoryDefinitions passes around.
package com.unity3d.ads.core.data.repository

interface CacheRepository
interface DeveloperConsentRepository
interface DeviceInfoRepository
interface SessionRepository
