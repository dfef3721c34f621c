/*
 * One listener class handles both a Play Services task completion and AppLovin's SDK
 * initialization, and type chooses what a task completion does. When the SDK is ready, it logs an
 * event, then uses the AdManager from Koin's global context to create the interstitial with the
 * app context and start loading it. For a task, type 0 logs whether the task succeeded; any other
 * type hands a FirstPushScheduler to Analytics.launch on GlobalScope.
 */
package dialogs

import app.analytics.Analytics
import app.dialogs.FirstPushScheduler
import app.proxy.CoroutineHelper
import app.welvevan.AdManager
import app.welvevan.createInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.GlobalScope
import org.koin.core.context.GlobalContext

/**
 * The start-up callbacks of app.dialogs.FirebaseRegistrarDispatcher (an R8 class that also holds Firebase
 * internals), [type] picking the body as there: AppLovin's init logs max_ad_init_success and creates and loads
 * the interstitial (see [createInterstitialAd]); a completed task of
 * type 0 logs it as a topic subscription's outcome, of any other type (the first Remote Config fetch) schedules
 * the first polling push.
 */
class InitListener(val type: Int) : OnCompleteListener<Boolean>, AppLovinSdk.SdkInitializationListener {

    override fun onComplete(task: Task<Boolean>) {
        when (type) {
            // The event name carries the outcome and ends in "true" or "false".
            0 -> Analytics.logEvent("fcm_subscribe_topic_successful_" + task.isSuccessful)
            // Null settings means no delay before the first push time is stored.
            else -> Analytics.launch(GlobalScope, null, null, FirstPushScheduler(null), 3)
        }
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        Analytics.logEvent("max_ad_init_success")
        // GlobalContext.get() needs Koin to be started already, as StartupConfig.start does. The
        // interstitial is created before tryLoadInterstitial is called.
        GlobalContext.get().get<AdManager>().run {
            createInterstitialAd(CoroutineHelper.appContext)
            tryLoadInterstitial()
        }
    }
}
