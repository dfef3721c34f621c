// Stands in for the Unity Ads SDK's initialization state machine (closed SDK): the constructors its Koin graph calls; no initialization runs.
package com.unity3d.services.core.domain.task

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender

class ConfigFileFromLocalStorage(val dispatchers: ISDKDispatchers)
class InitializeStateComplete(val dispatchers: ISDKDispatchers)
class InitializeStateConfig(val dispatchers: ISDKDispatchers, val configWithLoader: InitializeStateConfigWithLoader)
class InitializeStateConfigWithLoader(
    val dispatchers: ISDKDispatchers,
    val networkError: InitializeStateNetworkError,
    val tokenStorage: TokenStorage,
    val sdkMetricsSender: SDKMetricsSender,
)
class InitializeStateCreate(val dispatchers: ISDKDispatchers)
class InitializeStateError(val dispatchers: ISDKDispatchers)
class InitializeStateLoadCache(val dispatchers: ISDKDispatchers)
class InitializeStateLoadWeb(val dispatchers: ISDKDispatchers, val networkError: InitializeStateNetworkError, val httpClient: HttpClient)
class InitializeStateNetworkError(val dispatchers: ISDKDispatchers)
class InitializeStateReset(val dispatchers: ISDKDispatchers)
/**
 * InitializeSDK holds each state as a constructor value but has no body, so nothing here ever
 * calls them. The SDK's InitializeSDK runs these states to carry out initialization.
 */
class InitializeSDK(
    val dispatchers: ISDKDispatchers,
    val configFileFromLocalStorage: ConfigFileFromLocalStorage,
    val reset: InitializeStateReset,
    val error: InitializeStateError,
    val config: InitializeStateConfig,
    val create: InitializeStateCreate,
    val loadCache: InitializeStateLoadCache,
    val loadWeb: InitializeStateLoadWeb,
    val complete: InitializeStateComplete,
)
