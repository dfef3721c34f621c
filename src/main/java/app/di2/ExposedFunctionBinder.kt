/*
 * Maps an integer index, fixed at construction, to one ad player ExposedFunction, and on each
 * invoke builds that function from objects fetched out of the scope argument. Every dependency is
 * fetched by calling 㬌 on the scope with its class and then casting it, so a null result or a
 * result of another type makes the cast throw. The companion holds one preset binder for each
 * index from 0 to 29, so callers can share an instance instead of building one from a bare number.
 */
package app.di2

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.exposure.clearStorage
import com.unity3d.ads.core.domain.exposure.deleteStorage
import com.unity3d.ads.core.domain.exposure.download
import com.unity3d.ads.core.domain.exposure.getAdContext
import com.unity3d.ads.core.domain.exposure.getAllowedPii
import com.unity3d.ads.core.domain.exposure.getConnectionType
import com.unity3d.ads.core.domain.exposure.getDeviceMaxVolume
import com.unity3d.ads.core.domain.exposure.getDeviceVolume
import com.unity3d.ads.core.domain.exposure.getKeysStorage
import com.unity3d.ads.core.domain.exposure.getPrivacy
import com.unity3d.ads.core.domain.exposure.getPrivacyFsm
import com.unity3d.ads.core.domain.exposure.getScreenHeight
import com.unity3d.ads.core.domain.exposure.getSessionToken
import com.unity3d.ads.core.domain.exposure.getStorage
import com.unity3d.ads.core.domain.exposure.incrementBannerImpressionCount
import com.unity3d.ads.core.domain.exposure.isFileCached
import com.unity3d.ads.core.domain.exposure.markCampaignStateShown
import com.unity3d.ads.core.domain.exposure.omFinishSession
import com.unity3d.ads.core.domain.exposure.omGetData
import com.unity3d.ads.core.domain.exposure.omImpression
import com.unity3d.ads.core.domain.exposure.omStartSession
import com.unity3d.ads.core.domain.exposure.readStorage
import com.unity3d.ads.core.domain.exposure.refreshAdData
import com.unity3d.ads.core.domain.exposure.sendDiagnosticEvent
import com.unity3d.ads.core.domain.exposure.sendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.exposure.setAllowedPii
import com.unity3d.ads.core.domain.exposure.setPrivacy
import com.unity3d.ads.core.domain.exposure.setPrivacyFsm
import com.unity3d.ads.core.domain.exposure.setStorage
import com.unity3d.ads.core.domain.exposure.updateTrackingToken
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.IsOMActivated
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import u142c.㬌

// Scoped definitions for the ad viewer's exposed functions; index selects which function is built.
class ExposedFunctionBinder(val index: Int) :
    Function2<u142c.u5dd, u1cec.u113c, ExposedFunction> {

    /**
     * The choice depends only on index. Indices 0 to 28 each pick a named function. Every other
     * value, including 29, negatives and anything above 29, falls to the else branch and builds
     * getScreenHeight. Adding a function therefore needs a new branch before else and a new
     * companion preset. A mistyped index does not fail: it silently yields the screen height
     * function.
     */
    override fun invoke(scope: u142c.u5dd, params: u1cec.u113c): ExposedFunction = when (index) {
        // Indices 0 through 5 are the storage functions. They take no arguments, so they fetch
        // nothing from the scope and have no lookup that could make their cast throw.
        0 -> readStorage()
        1 -> deleteStorage()
        2 -> clearStorage()
        3 -> getKeysStorage()
        4 -> getStorage()
        5 -> setStorage()
        // Indices 6 to 9, 13 and 19 take only the SessionRepository from the scope, so each of
        // these builds only if that lookup yields a SessionRepository.
        6 -> getPrivacyFsm(
            scope.㬌(null, SessionRepository::class, null) as SessionRepository
        )
        7 -> setPrivacyFsm(
            scope.㬌(null, SessionRepository::class, null) as SessionRepository
        )
        8 -> getPrivacy(
            scope.㬌(null, SessionRepository::class, null) as SessionRepository,
        )
        9 -> setPrivacy(
            scope.㬌(null, SessionRepository::class, null) as SessionRepository,
        )
        // getAdContext needs six objects, more than any other branch. If any of the six lookups
        // yields something that is not of its cast type, the whole call throws before getAdContext
        // runs.
        10 -> getAdContext(
            scope.㬌(null, GetAndroidAdPlayerContext::class, null) as GetAndroidAdPlayerContext,
            scope.㬌(null, AdData::class, null) as AdData,
            scope.㬌(null, ImpressionConfig::class, null) as ImpressionConfig,
            scope.㬌(null, AdDataRefreshToken::class, null) as AdDataRefreshToken,
            scope.㬌(null, IsOMActivated::class, null) as IsOMActivated,
            scope.㬌(null, AdObject::class, null) as AdObject
        )
        11 -> getAllowedPii(
            scope.㬌(null, DeviceInfoRepository::class, null) as DeviceInfoRepository
        )
        12 -> setAllowedPii(
            scope.㬌(null, DeviceInfoRepository::class, null) as DeviceInfoRepository
        )
        13 -> getSessionToken(
            scope.㬌(null, SessionRepository::class, null) as SessionRepository
        )
        // Indices 10, 14 to 16, 18, 20 and 23 to 25 all take an AdObject from the scope, so they
        // can only be built where that lookup yields one.
        14 -> markCampaignStateShown(
            scope.㬌(null, CampaignRepository::class, null) as CampaignRepository,
            scope.㬌(null, AdObject::class, null) as AdObject
        )
        15 -> refreshAdData(
            scope.㬌(null, Refresh::class, null) as Refresh,
            scope.㬌(null, AdObject::class, null) as AdObject,
        )
        16 -> updateTrackingToken(
            scope.㬌(null, AdObject::class, null) as AdObject
        )
        17 -> sendPrivacyUpdateRequest(
            scope.㬌(null, SendPrivacyUpdateRequest::class, null) as SendPrivacyUpdateRequest
        )
        18 -> sendDiagnosticEvent(
            scope.㬌(null, SendDiagnosticEvent::class, null) as SendDiagnosticEvent,
            scope.㬌(null, AdObject::class, null) as AdObject,
        )
        19 -> incrementBannerImpressionCount(
            scope.㬌(null, SessionRepository::class, null) as SessionRepository
        )
        // download pairs the CacheFile use case with the AdObject, while isFileCached at index 22
        // needs only GetIsFileCache and no AdObject.
        20 -> download(
            scope.㬌(null, CacheFile::class, null) as CacheFile,
            scope.㬌(null, AdObject::class, null) as AdObject
        )
        21 -> getConnectionType(
            scope.㬌(null, DeviceInfoRepository::class, null) as DeviceInfoRepository
        )
        22 -> isFileCached(
            scope.㬌(null, GetIsFileCache::class, null) as GetIsFileCache
        )
        // Indices 23 to 25 each pair one OM use case with the AdObject. omGetData at index 26
        // takes GetOmData alone.
        23 -> omStartSession(
            scope.㬌(null, AndroidOmStartSession::class, null) as AndroidOmStartSession,
            scope.㬌(null, AdObject::class, null) as AdObject,
        )
        24 -> omFinishSession(
            scope.㬌(null, OmFinishSession::class, null) as OmFinishSession,
            scope.㬌(null, AdObject::class, null) as AdObject,
        )
        25 -> omImpression(
            scope.㬌(null, OmImpressionOccurred::class, null) as OmImpressionOccurred,
            scope.㬌(null, AdObject::class, null) as AdObject,
        )
        26 -> omGetData(
            scope.㬌(null, GetOmData::class, null) as GetOmData
        )
        // Indices 11, 12, 21, 27, 28 and the else branch all fetch only DeviceInfoRepository.
        27 -> getDeviceVolume(
            scope.㬌(null, DeviceInfoRepository::class, null) as DeviceInfoRepository
        )
        28 -> getDeviceMaxVolume(
            scope.㬌(null, DeviceInfoRepository::class, null) as DeviceInfoRepository
        )
        else -> getScreenHeight(
            scope.㬌(null, DeviceInfoRepository::class, null) as DeviceInfoRepository
        )
    }

    /**
     * There are thirty shared binders, one per index. Each property name matches the function that
     * its index selects in invoke. getScreenHeightFunction uses 29, which reaches that function
     * only through the else branch.
     */
    companion object {
        /**
         * As companion vals, these are created once, when the companion is first initialised, and
         * are then shared by every caller.
         */
        val readStorageFunction              = ExposedFunctionBinder(0)
        val deleteStorageFunction            = ExposedFunctionBinder(1)
        val clearStorageFunction             = ExposedFunctionBinder(2)
        val getKeysStorageFunction           = ExposedFunctionBinder(3)
        val getStorageFunction               = ExposedFunctionBinder(4)
        val setStorageFunction               = ExposedFunctionBinder(5)
        val getPrivacyFsmFunction            = ExposedFunctionBinder(6)
        val setPrivacyFsmFunction            = ExposedFunctionBinder(7)
        val getPrivacyFunction               = ExposedFunctionBinder(8)
        val setPrivacyFunction               = ExposedFunctionBinder(9)
        val getAdContextFunction             = ExposedFunctionBinder(10)
        val getAllowedPiiFunction            = ExposedFunctionBinder(11)
        val setAllowedPiiFunction            = ExposedFunctionBinder(12)
        val getSessionTokenFunction          = ExposedFunctionBinder(13)
        val markCampaignStateShownFunction   = ExposedFunctionBinder(14)
        val refreshAdDataFunction            = ExposedFunctionBinder(15)
        val updateTrackingTokenFunction      = ExposedFunctionBinder(16)
        val sendPrivacyUpdateRequestFunction = ExposedFunctionBinder(17)
        val sendDiagnosticEventFunction      = ExposedFunctionBinder(18)
        val incrementBannerImpressionCountFunction = ExposedFunctionBinder(19)
        val downloadFunction                 = ExposedFunctionBinder(20)
        val getConnectionTypeFunction        = ExposedFunctionBinder(21)
        val isFileCachedFunction             = ExposedFunctionBinder(22)
        val omStartSessionFunction           = ExposedFunctionBinder(23)
        val omFinishSessionFunction          = ExposedFunctionBinder(24)
        val omImpressionFunction             = ExposedFunctionBinder(25)
        val omGetDataFunction                = ExposedFunctionBinder(26)
        val getDeviceVolumeFunction          = ExposedFunctionBinder(27)
        val getDeviceMaxVolumeFunction       = ExposedFunctionBinder(28)
        /**
         * If a branch in invoke is renumbered without updating these values, or the other way
         * round, a property ends up bound to a different function than its name says.
         */
        val getScreenHeightFunction          = ExposedFunctionBinder(29)
    }
}
