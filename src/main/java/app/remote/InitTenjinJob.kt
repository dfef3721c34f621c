/*
 * Initializes the Tenjin SDK at most once per UTC day, links its installation id to AppLovin, then
 * asks the AccountRepository to fetch attribution. The date check compares the day of year of the
 * current instant with that of the stored last-success instant. The success instant is saved
 * before a two-second pause and the fetch.
 */
package app.remote

import android.app.Activity

import com.applovin.sdk.AppLovinSdk
import com.tenjin.android.TenjinSDK

import app.analytics.Analytics
import app.proxy.CoroutineHelper

import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class InitTenjinJob(private val store: AccountRepository, private val activity: Activity) {


    suspend fun run() {
        val context = activity
        val now = Clock.System.now()
        val lastInitSuccessInstant = store.userOperateDataKv.getLastTenjinInitSuccessInstant()

        // Days are taken in UTC, so the boundary is UTC midnight rather than local midnight.
        val currentDate = now.toLocalDateTime(TimeZone.UTC).dayOfYear
        val lastInitSuccessDate = lastInitSuccessInstant.toLocalDateTime(TimeZone.UTC).dayOfYear
        
        if (currentDate != lastInitSuccessDate) {
            val tenjinSDK = TenjinSDK.getInstance(
                context.applicationContext ?: CoroutineHelper.application().applicationContext,
                "YOUR_TENJIN_API_KEY"
            )
            tenjinSDK.setAppStore(TenjinSDK.AppStoreType.googleplay)
            tenjinSDK.connect()
            val appLovinSdk = AppLovinSdk.getInstance(CoroutineHelper.application())
            // Tenjin's installation id is read after connect and set as AppLovin's user
            // identifier.
            appLovinSdk.setUserIdentifier(tenjinSDK.analyticsInstallationId)
            Analytics.logEvent("tenjin_init")

            // Saved before the attribution fetch, so a failed fetch does not cause a second
            // initialization on the same day.
            this.store.userOperateDataKv.storeTenjinInitSuccessInstant(Clock.System.now())
            delay(2000L)
            this.store.fetchAttribution(activity)
        }
    }

}
