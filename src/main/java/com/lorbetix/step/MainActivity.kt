/*
 * Runs the app's Compose UI as the main activity and passes platform callbacks on to shared state
 * and event tracking. onCreate stores the activity in ActivityHolder, records every lifecycle
 * event in lifecycleState, and sets edge-to-edge content. onNewIntent reads lifecycleState to tell
 * whether an intent arrived while the activity was restarting. onWindowFocusChanged writes focus
 * into the shared focusState. onActivityResult reports the battery optimization outcome, and
 * onResume starts the remote init job.
 */
package com.lorbetix.step

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.remote.InitTenjinJob
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import base.BaseActivity
import compat.WindowUtils
import compose.ActivityContent
import holder.ActivityHolder
import java.util.Objects
import lambdas.MainComposables
import launch.ExceptionToastLambda
import navigation.KTypeNullability
import app.notification.IgnoreBatteryOptimizationRequester
import app.notification.IntentClickTracker
import app.proxy.CoroutineHelper
import screen.MainScreen
import state.StateValue
import tracking.EventTracker

class MainActivity : BaseActivity() {

    /**
     * Set by the observer added in onCreate and null before the first event; onNewIntent compares
     * it with ON_START, so null counts as not coming back from the background.
     */
    @JvmField
    var lifecycleState: Lifecycle.Event? = null

    companion object {
        /**
         * Lives in the companion, so every instance shares it; null means no focus change has been
         * seen yet.
         */
        @JvmField
        val focusState: StateValue<Boolean?> = KTypeNullability.create(null)

        @JvmStatic
        @Composable
        fun Content(activity: MainActivity) {
            MainScreen.MainScreen(false, MainComposables.content)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the battery optimization exemption request is handled here
        if (requestCode != 36864 || Build.VERSION.SDK_INT < 23) return
        // The API 23 guard above makes this call available; a missing power service gives null,
        // which is stored unchanged.
        val isIgnoringBatteryOptimizations = (this.getSystemService("power") as android.os.PowerManager?)?.isIgnoringBatteryOptimizations(this.packageName)
        EventTracker.setValue(IgnoreBatteryOptimizationRequester.ignoring, isIgnoringBatteryOptimizations)
        // Only true counts as success, so both false and null log the fail event.
        if (isIgnoringBatteryOptimizations == true) {
            EventTracker.logEvent("battery_permission_request_success")
        } else {
            EventTracker.logEvent("battery_permission_request_fail")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHolder.current = this
        // The last lifecycle event, which onNewIntent reads (ON_START: brought back from the background).
        lifecycle.addObserver(LifecycleEventObserver { _, event -> lifecycleState = event })

        WindowUtils.setDecorFitsSystemWindows(window, false)
        ActivityContent.setContent(this) {
            Content(this@MainActivity)
        }

        // Each owner is set only when the decor view has none, which keeps any owner already
        // present.
        val d = window.decorView
        if (WindowUtils.findLifecycleOwner(d) == null) WindowUtils.setLifecycleOwner(d, this)
        if (CoroutineHelper.findViewModelStoreOwner(d) == null) CoroutineHelper.setViewModelStoreOwner(d, this)
        if (CoroutineHelper.findSavedStateOwner(d) == null) CoroutineHelper.setSavedStateOwner(d, this)
    }

    override fun onResume() {
        super.onResume()
        // Tenjin connects with the resumed activity, at most once per UTC day (the job's own check)
        lifecycleScope.launch { InitTenjinJob(GlobalContext.get().get(), this@MainActivity).run() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An exception from either intent handler goes to CoroutineHelper.reportError and does not
        // propagate out of onNewIntent.
        runCatching {
            Objects.toString(lifecycleState)
            // Passes true only when the last event was ON_START; an intent that arrives while the
            // activity is already resumed passes false.
            ExceptionToastLambda.onIntent(intent,
                lifecycleState == Lifecycle.Event.ON_START
            )
            if (lifecycleState == Lifecycle.Event.ON_START) {
                IntentClickTracker.handleClickIntent(intent, false)
            }
        }.onFailure { CoroutineHelper.reportError(it) }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Atomically replace the stored focus state with the new value
        do {
            val current = focusState.value
        } while (!focusState.compareAndSet(current, hasFocus))
        super.onWindowFocusChanged(hasFocus)
    }
}
