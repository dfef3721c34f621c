/*
 * Builds the objects for thirty dependency-injection definitions inside one class, where an
 * integer index picks which object a given instance constructs. Each companion constant wraps one
 * index, and calling it with a Koin `Scope` runs the matching branch of the `when` in `invoke`.
 * That branch asks the scope for every constructor argument by type, and sometimes by a named
 * qualifier, then returns the new object as `Any`. The index is the only state an instance holds,
 * so the constants and the branches must stay in step: each constant's number has to match the
 * branch that builds the object its name describes.
 */
package app.di2

import android.content.Context

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetInitializationState
import com.unity3d.ads.core.domain.CommonGetIsFileCache
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient

import gateway.v1.`NativeConfigurationOuterClass$NativeConfiguration` as NativeConfiguration

import kotlinx.coroutines.CoroutineDispatcher
import functions.TwoArgFunction as BinaryAction
import app.scope.get
import parameter.DefinitionParameters
import qualifier.NamedQualifier
import org.koin.core.scope.Scope

import kotlin.jvm.internal.Lambda

// One class for all single definitions; the index selects which instance is built.
class SingleDefinition(@JvmField val index: Int) : Lambda<Any>(2), BinaryAction<Scope, DefinitionParameters, Any> {
    /**
     * Picks the branch by `index` and resolves each dependency through `scope.get`, passing the
     * class and either null or a `NamedQualifier`. A dependency is found only if the scope has a
     * registration under that exact type and name. `definitionParameters` is not read by any
     * branch. Results are returned as `Any`, so the caller must cast them.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any = when (index) {
        // Index 0 resolves `MediationDataSource` with no qualifier. A registration bound under a
        // name would not match this lookup.
        0 -> AndroidMediationRepository(scope.get(null, MediationDataSource::class, null))
        // The open-measurement repository gets the dispatcher named "main_dispatcher". Other
        // branches ask for the "io_dispatcher" or "default_dispatcher" names, so each of these
        // three names needs its own registration in the scope.
        1 -> AndroidOpenMeasurementRepository(scope.get(null, CoroutineDispatcher::class, NamedQualifier("main_dispatcher")), scope.get(null, OmidManager::class, null))
        // All four `ByteStringDataSource` arguments share one type and differ only by qualifier.
        // The constructor takes them by position, so swapping two names would still compile and
        // resolve, but it would hand the repository the wrong store. `NativeConfiguration` is the
        // protobuf message class imported under an alias, and it is resolved without a name.
        2 -> AndroidSessionRepository(scope.get(null, ByteStringDataSource::class, NamedQualifier("gateway_cache.pb")), scope.get(null, ByteStringDataSource::class, NamedQualifier("privacy.pb")), scope.get(null, ByteStringDataSource::class, NamedQualifier("privacy_fsm.pb")), scope.get(null, ByteStringDataSource::class, NamedQualifier("native_configuration.pb")), scope.get(null, NativeConfiguration::class, null), scope.get(null, CoroutineDispatcher::class, NamedQualifier("io_dispatcher")))
        // Indexes 3, 4 and 7 take no dependencies and never touch the scope.
        3 -> AndroidTransactionEventRepository()
        4 -> OperativeEventRepository()
        // This lookup asks for "gateway_cache.pb", the same qualifier that index 2 passes first.
        // Both objects therefore resolve to whatever the scope holds under that name.
        5 -> AndroidBoldExperimentHandler(scope.get(null, ByteStringDataSource::class, NamedQualifier("gateway_cache.pb")), scope.get(null, CoroutineDispatcher::class, NamedQualifier("io_dispatcher")))
        6 -> AndroidExecuteAdViewerRequest(scope.get(null, CoroutineDispatcher::class, NamedQualifier("io_dispatcher")), scope.get(null, HttpClient::class, null))
        7 -> AndroidGenerateByteStringId()
        8 -> AndroidHandleOpenUrl(scope.get(null, Context::class, null))
        // The `GetRequestPolicy` lookup uses the "ad_req" qualifier. An unnamed `GetRequestPolicy`
        // registration would not satisfy it.
        9 -> AndroidRefresh(scope.get(null, CoroutineDispatcher::class, NamedQualifier("default_dispatcher")), scope.get(null, GetAdDataRefreshRequest::class, null), scope.get(null, GetRequestPolicy::class, NamedQualifier("ad_req")), scope.get(null, GatewayClient::class, null))
        10 -> AndroidSendDiagnosticEvent(scope.get(null, DiagnosticEventRepository::class, null), scope.get(null, GetDiagnosticEventRequest::class, null))
        11 -> AndroidSendWebViewClientErrorDiagnostics(scope.get(null, SendDiagnosticEvent::class, null))
        // Indexes 12, 13, 14 and 18 each resolve `SendDiagnosticEvent` by type alone. They get
        // whatever the scope binds to that interface.
        12 -> AndroidShow(scope.get(null, AdRepository::class, null), scope.get(null, GameServerIdReader::class, null), scope.get(null, SendDiagnosticEvent::class, null))
        13 -> CommonCacheFile(scope.get(null, CacheRepository::class, null), scope.get(null, SendDiagnosticEvent::class, null))
        14 -> CommonClearCache(scope.get(null, CacheRepository::class, null), scope.get(null, SendDiagnosticEvent::class, null))
        15 -> CommonGetAdObject(scope.get(null, AdRepository::class, null))
        // This branch has six dependencies, the most in the file. They are resolved left to right
        // in constructor order, so the first one that cannot be resolved stops construction of the
        // token object.
        16 -> CommonGetHeaderBiddingToken(scope.get(null, GetByteStringId::class, null), scope.get(null, GetClientInfo::class, null), scope.get(null, GetSharedDataTimestamps::class, null), scope.get(null, DeviceInfoRepository::class, null), scope.get(null, SessionRepository::class, null), scope.get(null, CampaignRepository::class, null))
        17 -> CommonGetInitializationState(scope.get(null, SessionRepository::class, null))
        18 -> CommonGetIsFileCache(scope.get(null, CacheRepository::class, null), scope.get(null, SendDiagnosticEvent::class, null))
        19 -> CommonSetInitializationState(scope.get(null, SessionRepository::class, null))
        20 -> GetAdRequestPolicy(scope.get(null, SessionRepository::class, null))
        21 -> GetAndroidAdDataRefreshRequest(scope.get(null, GetUniversalRequestForPayLoad::class, null), scope.get(null, SessionRepository::class, null), scope.get(null, DeviceInfoRepository::class, null), scope.get(null, CampaignRepository::class, null))
        22 -> GetAndroidAdPlayerConfigRequest(scope.get(null, GetUniversalRequestForPayLoad::class, null))
        23 -> GetAndroidAdPlayerContext(scope.get(null, DeviceInfoRepository::class, null), scope.get(null, SessionRepository::class, null))
        // This branch is the only one that resolves `WebviewConfigurationDataSource`.
        24 -> GetAndroidAdRequest(scope.get(null, GetUniversalRequestForPayLoad::class, null), scope.get(null, SessionRepository::class, null), scope.get(null, DeviceInfoRepository::class, null), scope.get(null, CampaignRepository::class, null), scope.get(null, WebviewConfigurationDataSource::class, null))
        25 -> GetAndroidClientInfo(scope.get(null, SessionRepository::class, null), scope.get(null, MediationRepository::class, null))
        26 -> GetAndroidInitializationCompletedRequest(scope.get(null, GetUniversalRequestForPayLoad::class, null), scope.get(null, DeviceInfoRepository::class, null))
        27 -> GetAndroidInitializationRequest(scope.get(null, GetUniversalRequestForPayLoad::class, null), scope.get(null, GetClientInfo::class, null), scope.get(null, SessionRepository::class, null), scope.get(null, DeviceInfoRepository::class, null), scope.get(null, LegacyUserConsentRepository::class, null))
        // Index 28 is the last explicit case. Index 29 and any number outside 0..28, negative or
        // otherwise, reach the `else` branch and build `GetAndroidOpenGLRendererInfo`. A new
        // definition therefore needs its own case before `else`, or it will silently produce the
        // renderer-info object.
        28 -> GetAndroidLimitedSessionToken(scope.get(null, DeviceInfoRepository::class, null), scope.get(null, SessionRepository::class, null), scope.get(null, MediationRepository::class, null))
        else -> GetAndroidOpenGLRendererInfo(scope.get(null, SessionRepository::class, null))
    }

    companion object {
        /**
         * Each constant's argument must equal the `when` case of the object its name describes.
         * For example, `SESSION_REPOSITORY` passes 2, and branch 2 builds
         * `AndroidSessionRepository`.
         */
        @JvmField val MEDIATION_REPOSITORY = SingleDefinition(0)
        @JvmField val OPEN_MEASUREMENT_REPOSITORY = SingleDefinition(1)
        @JvmField val SESSION_REPOSITORY = SingleDefinition(2)
        @JvmField val TRANSACTION_EVENT_REPOSITORY = SingleDefinition(3)
        @JvmField val OPERATIVE_EVENT_REPOSITORY = SingleDefinition(4)
        @JvmField val BOLD_EXPERIMENT_HANDLER = SingleDefinition(5)
        @JvmField val EXECUTE_AD_VIEWER_REQUEST = SingleDefinition(6)
        @JvmField val GENERATE_BYTE_STRING_ID = SingleDefinition(7)
        @JvmField val HANDLE_OPEN_URL = SingleDefinition(8)
        @JvmField val REFRESH = SingleDefinition(9)
        @JvmField val SEND_DIAGNOSTIC_EVENT = SingleDefinition(10)
        @JvmField val SEND_WEB_VIEW_CLIENT_ERROR_DIAGNOSTICS = SingleDefinition(11)
        @JvmField val SHOW = SingleDefinition(12)
        @JvmField val CACHE_FILE = SingleDefinition(13)
        @JvmField val CLEAR_CACHE = SingleDefinition(14)
        @JvmField val GET_AD_OBJECT = SingleDefinition(15)
        @JvmField val GET_HEADER_BIDDING_TOKEN = SingleDefinition(16)
        @JvmField val GET_INITIALIZATION_STATE = SingleDefinition(17)
        @JvmField val GET_IS_FILE_CACHE = SingleDefinition(18)
        @JvmField val SET_INITIALIZATION_STATE = SingleDefinition(19)
        @JvmField val GET_AD_REQUEST_POLICY = SingleDefinition(20)
        @JvmField val GET_AD_DATA_REFRESH_REQUEST = SingleDefinition(21)
        @JvmField val GET_AD_PLAYER_CONFIG_REQUEST = SingleDefinition(22)
        @JvmField val GET_AD_PLAYER_CONTEXT = SingleDefinition(23)
        @JvmField val GET_AD_REQUEST = SingleDefinition(24)
        @JvmField val GET_CLIENT_INFO = SingleDefinition(25)
        @JvmField val GET_INITIALIZATION_COMPLETED_REQUEST = SingleDefinition(26)
        @JvmField val GET_INITIALIZATION_REQUEST = SingleDefinition(27)
        @JvmField val GET_LIMITED_SESSION_TOKEN = SingleDefinition(28)
        /**
         * Index 29 has no explicit case and reaches `else`, which builds the renderer info, so
         * this constant depends on the fallback branch staying last.
         */
        @JvmField val GET_OPEN_GL_RENDERER_INFO = SingleDefinition(29)
    }
}
