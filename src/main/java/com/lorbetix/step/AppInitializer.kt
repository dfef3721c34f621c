/*
 * Startup component that brings process-wide services up in a fixed order when create() is called
 * with the application context. It first initialises the key-value store and the startup config.
 * It then parses an XML resource into a map of remote config defaults, wraps them in a snapshot
 * for the defaults cache, and starts fetch-and-activate. Next it registers three broadcast
 * receivers, launches preload, delayed-init and post-init coroutines in the app scope, and
 * initialises the ad SDKs, with a second ad SDK only for the RU locale. It declares no
 * dependencies, so the startup framework need not order it after other initializers.
 */
package com.lorbetix.step

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.tasks.Tasks
import com.tencent.mmkv.MMKV

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

import dispatch.DispatcherProvider

import common.Helpers

import app.proxy.CoroutineHelper
import app.scope.get
import app.scope.rootScope

import time.TimeSpan
import time.TimeUnitKind

import app.steps.ComposerEmpty

import runtime.AppScope

import dialogs.DelayedInitTask
import dialogs.InitListener
import dialogs.PostInitTask
import dialogs.PreloadTask
import dialogs.StartupConfig

import core.InitializationException

import startup.ComponentInitializer

import remoteconfig.RemoteConfigRegistry

import components.ComponentApp

import config.ConfigSnapshot

import datasync.TaskContinuation

import executors.SameThreadExecutor

import app.receiver.RemoteViewsEventReceiver
import app.receiver.TimeTickReceiver
import app.receiver.UserPresentReceiver

import thirdparty.BigoSdkInitListener
import thirdparty.ThirdPartyAdManager

class AppInitializer : ComponentInitializer<Any> {
    @Throws(InitializationException::class)
    override fun create(context: Context): Any {
        CoroutineHelper.appContext = context
        // MMKV initialisation is synchronised on the shared ComposerEmpty lock, so it never runs
        // at the same time as other code that holds that lock.
        synchronized(ComposerEmpty.lock) { MMKV.initialize(context) }

        StartupConfig.init(context)
        // The registry lookup is cast without a check. The context of the default instance
        // supplies the resources that the defaults XML is read from.
        val remoteConfig = (ComponentApp.getInstance()
            .get(RemoteConfigRegistry::class.java) as RemoteConfigRegistry).getDefault()
        val configContext = remoteConfig.context

        // Read the key/value entries of the remote config defaults XML
        val defaults = HashMap<String, String>()
        try {
            val resources = configContext.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                // The parser remembers the current tag name and collects text for key and value
                // until the closing entry tag. For example, an entry whose key text is a and whose
                // value text is 1 stores a mapped to 1. An entry missing either child is skipped
                // with a warning.
                val xml = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Key and value are cleared after every entry, so text from one entry
                            // is never paired with the next.
                            key = null
                            value = null
                        }
                        // Every end tag clears the tag name, so text that follows a closing key or
                        // value tag is not assigned to either.
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // Only the parsed defaults go into the config JSON. The experiment, personalization and
        // rollout metadata are left empty, and the fetch time is the snapshot's default. If the
        // map cannot be turned into JSON, the error is logged and the snapshot is null, so nothing
        // is cached.
        val snapshot = try {
            val fetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME
            val abtExperiments = JSONArray()
            val personalizationMetadata = JSONObject()
            val rolloutMetadata = JSONArray()
            val configs = JSONObject(defaults as Map<*, *>)
            ConfigSnapshot(configs, fetchTime, abtExperiments, personalizationMetadata, 0L, rolloutMetadata)
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult<Any?>(null)
            null
        }
        if (snapshot != null) {
            // The cache write returns a task. After that task succeeds, a TaskContinuation runs on
            // the same thread that completed it.
            remoteConfig.defaultsCache.put(snapshot)
                .onSuccessTask(SameThreadExecutor.INSTANCE, TaskContinuation(4))
        }
        // Fetch-and-activate starts without waiting for the defaults write, and its completion is
        // delivered to InitListener(1).
        remoteConfig.fetchAndActivate().addOnCompleteListener(InitListener(1))
        StartupConfig.start()

        // The receivers are shared singleton instances registered on the given context. The middle
        // one listens for a custom action string rather than a system broadcast.
        context.registerReceiver(
            TimeTickReceiver.instance, IntentFilter(Intent.ACTION_TIME_TICK)
        )
        context.registerReceiver(
            RemoteViewsEventReceiver.instance,
            IntentFilter("HandleRemoteViewsEventReceiver_action_handle_remote_views_event")
        )
        context.registerReceiver(
            UserPresentReceiver.instance, IntentFilter(Intent.ACTION_USER_PRESENT)
        )

        val mainDispatcher = DispatcherProvider.main
        // Preload runs on the main dispatcher. The delayed init task receives an 8-second timeout
        // and no dispatcher argument.
        Helpers.launch(
            AppScope.instance, mainDispatcher, null, PreloadTask(null), 2
        )
        val l = CoroutineHelper.toDuration(8, TimeUnitKind.SECONDS)
        val timeout = TimeSpan(l)
        Helpers.launch(
            AppScope.instance, null, null, DelayedInitTask(timeout, null), 3
        )
        Helpers.logEvent("max_ad_init")

        // The mediation provider and debugger settings are applied to the SDK instance before
        // initializeSdk, so they are in place when initialisation starts. Completion is reported
        // to InitListener(0).
        with(AppLovinSdk.getInstance(context)) {
            setMediationProvider("max")
            settings.setCreativeDebuggerEnabled(false)
        }
        AppLovinSdk.initializeSdk(context, InitListener(0))

        // Runs only when the default locale's country is RU. Koin must already be started, or an
        // IllegalStateException aborts create(). The ad manager is resolved from the root scope
        // before the second ad SDK is initialised.
        if (Locale.getDefault().country == "RU") {
            val koinApplication = ComposerEmpty.koinApplication
                ?: throw IllegalStateException("KoinApplication has not been started")
            val adManager = koinApplication.koin.rootScope.get(
                null, ThirdPartyAdManager::class, null
            ) as ThirdPartyAdManager
            val config =
                AdConfig.Builder().setAppId("YOUR_BIGO_APP_ID").setDebug(false).build()
            BigoAdSdk.initialize(context, config, BigoSdkInitListener())
        }

        // Post-init is launched last, on the immediate main dispatcher, which can run it at once
        // when the caller is already on the main thread.
        Helpers.launch(
            AppScope.instance, mainDispatcher.immediate, null, PostInitTask(null), 2
        )
        // The initializer has no value to offer, so it returns Unit as its component result.
        return Unit
    }

    /**
     * An empty list means no other initializer has to run first.
     */
    override fun dependencies(): MutableList<out Class<out ComponentInitializer<*>>> {
        return ArrayList()
    }
}
