/*
 * Builds the objects of an ads SDK's dependency graph from one lambda class whose integer index
 * picks the constructor to run. Each companion field is a ready instance for one index, so a
 * module can pass it as a two-argument definition function. When invoked, the chosen branch pulls
 * every constructor argument from the scope with typed get calls and returns the new object as
 * Any. Several of those calls are narrowed by a named qualifier. Resolution is recursive: asking
 * for a composite such as the initializer makes the scope resolve each of its parts, which other
 * instances of this class may build in turn.
 */
package app.di2

import android.content.Context
import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonAwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.device.VolumeChangeContentObserver
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.domain.task.InitializeStateReset
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import com.unity3d.services.store.core.StoreEventListenerFactory
import com.unity3d.services.store.core.StoreExceptionHandler
import functions.TwoArgFunction as BinaryAction
import app.parameter.DefinitionParameters
import app.qualifier.NamedQualifier
import app.scope.ModuleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.internal.Lambda

// Single definition lambda for the SDK's dependency graph; the index selects which service is built.
class ServiceDefinition(@JvmField val index: Int): Lambda<Any>(2),
    BinaryAction<ModuleScope, @kotlin.ParameterName(name = "it") DefinitionParameters, Any> {
    /**
     * Receives the resolving scope and the definition parameters. The parameters are never read,
     * so every service is built only from what p1 can supply. The arity of 2 passed to Lambda
     * matches these two arguments.
     */
    override fun invoke(
        p1: ModuleScope,
        it: DefinitionParameters
    ): Any {
        // Branches 0 through 28 each name one service. Any other index falls to the final else and
        // builds the web view cache asset loader. That includes 29 and also out-of-range values
        // such as 30 or -1, so a mistyped index yields that object rather than an error from this
        // method.
        return when(index){
            // Kotlin evaluates arguments left to right. The io dispatcher is resolved first, then
            // the flow reader, the diagnostic sender and the metrics sender, all before the error
            // handler's constructor runs.
            0 -> SDKErrorHandler(p1.get<CoroutineDispatcher>(qualifier = NamedQualifier("io_dispatcher")),p1.get<AlternativeFlowReader>(),p1.get<SendDiagnosticEvent>(),p1.get<SDKMetricsSender>())
            1 -> InMemoryTokenStorage()
            2 -> VolumeChangeContentObserver()
            3 -> ConfigFileFromLocalStorage(p1.get<ISDKDispatchers>())
            // Resolving the initializer pulls the local config file reader and all seven
            // initialization states from the scope. Each of those branches, 3 and 5 through 12, in
            // turn asks for ISDKDispatchers, so one call here leads to at least nine further
            // resolutions.
            4 -> InitializeSDK(p1.get<ISDKDispatchers>(),p1.get<ConfigFileFromLocalStorage>(),p1.get<InitializeStateReset>(),p1.get<InitializeStateError>(),p1.get<InitializeStateConfig>(),p1.get<InitializeStateCreate>(),p1.get<InitializeStateLoadCache>(),p1.get<InitializeStateLoadWeb>(),p1.get<InitializeStateComplete>())
            5 -> InitializeStateComplete(p1.get<ISDKDispatchers>())
            6 -> InitializeStateConfig(p1.get<ISDKDispatchers>(),p1.get<InitializeStateConfigWithLoader>())
            // Asks for the TokenStorage type rather than the in-memory class built by branch 1, so
            // the implementation received is whatever the scope binds to TokenStorage. The network
            // error state it needs comes from branch 27.
            7 -> InitializeStateConfigWithLoader(p1.get<ISDKDispatchers>(),p1.get<InitializeStateNetworkError>(),p1.get<TokenStorage>(), p1.get<SDKMetricsSender>())
            8 -> InitializeStateCreate(p1.get<ISDKDispatchers>())
            9 -> InitializeStateError(p1.get<ISDKDispatchers>())
            10 -> InitializeStateLoadCache(p1.get<ISDKDispatchers>())
            11 -> InitializeStateLoadWeb(p1.get<ISDKDispatchers>(),p1.get<InitializeStateNetworkError>(), p1.get<HttpClient>())
            12 -> InitializeStateReset(p1.get<ISDKDispatchers>())
            13 -> StoreMonitor(p1.get<StoreExceptionHandler>())
            14 -> StoreWebViewEventSender()
            15 -> GatewayStoreExceptionHandler()
            16 -> StoreEventListenerFactory(p1.get<StoreWebViewEventSender>())
            17 -> ConfigurationReader()
            // Dispatchers are told apart only by the qualifier string. "default_dispatcher",
            // "main_dispatcher" and "io_dispatcher" must match the names under which the scope
            // provides them, and branches 20, 21, 24 and 26 reuse the same strings.
            18 -> AdPlayerScope(p1.get<CoroutineDispatcher>(qualifier = NamedQualifier("default_dispatcher")))
            19 -> AndroidWebViewClient(p1.get<GetWebViewCacheAssetLoader>(),p1.get<GetAdAssetLoader>(),p1.get<GetCachedAsset>())
            // Takes two dispatchers of the same type, main and then default. Only the qualifiers
            // and the argument order decide which parameter receives which, so swapping them swaps
            // the threads the container use case uses.
            20 -> AndroidGetWebViewContainerUseCase(p1.get<Context>(),p1.get<AndroidWebViewClient>(),p1.get<SendWebViewClientErrorDiagnostics>(),p1.get<CoroutineDispatcher>(qualifier = NamedQualifier("main_dispatcher")),p1.get<CoroutineDispatcher>(qualifier = NamedQualifier("default_dispatcher")))
            // The request policy is fetched with the "ad_req" qualifier, so a GetRequestPolicy
            // registered under another name is not used here.
            21 -> AndroidLoad(p1.get<CoroutineDispatcher>(qualifier = NamedQualifier("default_dispatcher")),p1.get<GetAdRequest>(),p1.get<GetAdPlayerConfigRequest>(),p1.get<GetRequestPolicy>(qualifier = NamedQualifier("ad_req")),p1.get<HandleGatewayAdResponse>(),p1.get<SessionRepository>(), p1.get<GatewayClient>(), p1.get<AdRepository>())
            22 -> CommonAwaitInitialization(p1.get<SessionRepository>())
            23 -> CommonInitAwaitingGetHeaderBiddingToken(p1.get<GetHeaderBiddingToken>(),p1.get<SendDiagnosticEvent>(),p1.get<GetInitializationState>(),p1.get<AwaitInitialization>())
            // Takes fourteen arguments, including the container use case from branch 20, the
            // invocation handler from branch 25 and the player scope from branch 18. Their order
            // must follow the constructor's parameter order.
            24 -> HandleGatewayAndroidAdResponse(p1.get<AdRepository>(),p1.get<AndroidGetWebViewContainerUseCase>(),p1.get<GetWebViewBridgeUseCase>(),p1.get<CoroutineDispatcher>(qualifier = NamedQualifier("default_dispatcher")),p1.get<DeviceInfoRepository>(), p1.get<HandleInvocationsFromAdViewer>(),p1.get<SessionRepository>(),p1.get<CampaignRepository>(),p1.get<ExecuteAdViewerRequest>(),p1.get<SendDiagnosticEvent>(),p1.get<GetOperativeEventApi>(),p1.get<GetLatestWebViewConfiguration>(),p1.get<AdPlayerScope>(), p1.get<OpenMeasurementRepository>())
            25 -> HandleInvocationsFromAdViewer()
            // Asks for the Load type rather than the AndroidLoad class of branch 21, so the loader
            // it wraps is whatever the scope binds to Load.
            26 -> LegacyLoadUseCase(p1.get<CoroutineDispatcher>(qualifier = NamedQualifier("main_dispatcher")),p1.get<Load>(),p1.get<SendDiagnosticEvent>(),p1.get<GetInitializationState>(),p1.get<AwaitInitialization>(),p1.get<SessionRepository>(),p1.get<AdRepository>())
            27 -> InitializeStateNetworkError(p1.get<ISDKDispatchers>())
            28 -> {
                // Both asset loader branches, 28 and the fallback, take the Context from the scope
                // and pass it to a provider function. The function's result is returned directly
                // as the definition's value.
                val context = p1.get<Context>()
                provideGetAdCacheAssetLoader(context)
            }
            else -> {
                val context = p1.get<Context>()
                provideGetWebViewCacheAssetLoader(context)
            }
        }
    }
    /**
     * Holds thirty shared instances, one per index from 0 to 29. Each field's argument must equal
     * the branch number it is meant to reach, because a field's name has no effect on what is
     * built.
     */
    companion object {


        @JvmField val sdkErrorHandler = ServiceDefinition(0)
        @JvmField val tokenStorage = ServiceDefinition(1)
        @JvmField val volumeChangeObserver = ServiceDefinition(2)

        @JvmField val configFileFromLocalStorage = ServiceDefinition(3)
        @JvmField val initializeSdk = ServiceDefinition(4)
        @JvmField val initializeStateComplete = ServiceDefinition(5)
        @JvmField val initializeStateConfig = ServiceDefinition(6)

        @JvmField val initializeStateConfigWithLoader = ServiceDefinition(7)
        @JvmField val initializeStateCreate = ServiceDefinition(8)
        @JvmField val initializeStateError = ServiceDefinition(9)
        @JvmField val initializeStateLoadCache = ServiceDefinition(10)

        @JvmField val initializeStateLoadWeb = ServiceDefinition(11)
        @JvmField val initializeStateReset = ServiceDefinition(12)
        @JvmField val storeMonitor = ServiceDefinition(13)
        @JvmField val storeWebViewEventSender = ServiceDefinition(14)

        @JvmField val gatewayStoreExceptionHandler = ServiceDefinition(15)
        @JvmField val storeEventListenerFactory = ServiceDefinition(16)

        @JvmField val configurationReader = ServiceDefinition(17)

        @JvmField val adPlayerScope = ServiceDefinition(18)
        @JvmField val androidWebViewClient = ServiceDefinition(19)
        @JvmField val androidGetWebViewContainerUseCase = ServiceDefinition(20)

        @JvmField val androidLoad = ServiceDefinition(21)

        @JvmField val commonAwaitInitialization = ServiceDefinition(22)
        @JvmField val commonInitAwaitingGetHeaderBiddingToken = ServiceDefinition(23)
        @JvmField val handleGatewayAndroidAdResponse = ServiceDefinition(24)

        @JvmField val handleInvocationsFromAdViewer = ServiceDefinition(25)
        @JvmField val legacyLoadUseCase = ServiceDefinition(26)
        @JvmField val initializeStateNetworkError = ServiceDefinition(27)

        @JvmField val adCacheAssetLoader = ServiceDefinition(28)
        /**
         * Index 29 has no branch of its own and reaches this loader only through the fallback in
         * invoke. A new service therefore needs both a new index and a new branch, or it too will
         * silently build this loader.
         */
        @JvmField val webViewCacheAssetLoader = ServiceDefinition(29)
    }
}
