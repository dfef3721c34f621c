/*
 * Captures up to three values and an integer selector in one Runnable, so that many different
 * deferred actions can share a single class. When run executes, the selector picks a branch. That
 * branch casts the captured values to the types it expects and passes them on, usually to a single
 * static method. Kind 5 goes through onWorkExecuted, which waits for a future and then updates a
 * scheduler and its listeners while holding the scheduler's lock. Instances keep no state beyond
 * the four values fixed at construction.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.view.View
import android.webkit.ValueCallback

import androidx.fragment.app.u31af
import androidx.fragment.app.u3809
import androidx.fragment.app.u3a11
import androidx.fragment.app.ua0a

import com.applovin.impl.sdk.network.b
import com.applovin.impl.sdk.network.d
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.ue
import com.tenjin.android.store.TenjinDatasource
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor

import net.pubnative.lite.sdk.UserAgentProvider

import calls.ApiCall
import config.EmojiConfigFactory
import emoji.EmojiInitLoader
import ids.WorkSpecIds
import intents.IntentHandler
import listeners.ListenerPayload
import loading.LoaderCallback
import scheduling.Scheduler
import scheduling.WorkRecord
import tasks.TaskContinuation

/**
 * Runs one of several deferred actions, selected by [kind], on up to three captured arguments.
 */
class DispatchingRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : java.lang.Runnable {
    /**
     * A value of the wrong type fails its cast with ClassCastException before any work happens.
     * Casts to non-null types also fail on null, while the nullable casts in kinds 6 and 10 to 22
     * let null through to the callee.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val loader = first as EmojiInitLoader
                val loaderCallback = second as LoaderCallback
                val executor = third as ThreadPoolExecutor
                // Anything thrown inside this block is caught here, including the RuntimeException
                // for a null request. The loader callback then receives the failure and the
                // executor is shut down, instead of the exception leaving run.
                kotlin.runCatching {
                    val request = EmojiConfigFactory.prepare(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val result = request.provider as EmojiProvider
                    // The executor is stored while holding the provider's lock, and before load is
                    // called below.
                    synchronized(result.lock) {
                        result.executor = executor
                    }
                    // Loading gets a ProviderCallback built from the same loader callback and
                    // executor that the failure path uses.
                    request.provider.load(ProviderCallback(loaderCallback, executor))
                }.onFailure { t ->
                    loaderCallback.onFailed(t)
                    executor.shutdown()
                }
            }
            1 -> {
                val awaitingContainerChanges = first as MutableList<Any?>
                val operation = second as u3a11
                // The operation is removed and passed on only if it is still in the list. If it is
                // already gone, this branch does nothing, so the call below runs at most once per
                // list entry.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    ua0a.㬌(operation)
                }
                return
            }
            2 -> {
                val view = second as View?
                val lastInEpicenterRect = third as Rect
                u3809.㪁(view, lastInEpicenterRect)
            }
            3 -> {
                val controller = first as ua0a
                val view = second as View?
                val animationInfo = third as u31af
                // The view transition on controller.㬌 is ended first, and only then is
                // animationInfo.㬌 called.
                controller.㬌.endViewTransition(view)
                animationInfo.㬌()
            }
            5 -> {
                onWorkExecuted()
            }
            6 -> run {
                b.ཙ(first as b?, second as d?, third as AppLovinPostbackListener?)
            }
            7 -> {
                val s1 = first as Callable<*>
                val executor2 = second as Executor
                val taskCompletionSource = third as TaskCompletionSource<Any?>
                var task: Task<Any?>?
                try {
                    task = s1.call() as Task<Any?>
                    task.continueWith(executor2, TaskContinuation(1, taskCompletionSource))
                } catch (exception3: Exception) {
                    // An exception from the call or from the Task cast completes the source with
                    // that exception instead of escaping run. A null result also fails the cast
                    // and ends up here.
                    taskCompletionSource.setException(exception3)
                }
            }
            8 -> {
                val intentHandler = first as IntentHandler
                val intent = second as Intent
                val taskCompletionSource2 = third as TaskCompletionSource<Any?>
                try {
                    // The finally block completes the source with null whether or not handle
                    // throws. An exception from handle still propagates out of run after that.
                    intentHandler.handle(intent)
                } finally {
                    taskCompletionSource2.setResult(null)
                }
            }
            9 -> {
                val listener = first as BiConsumer<String?, ListenerPayload?>
                val key = second as String?
                val payload = third as ListenerPayload?
                listener.accept(key, payload)
            }
            10 -> {
                // This branch, the ones up to kind 22, and the else branch each forward the three
                // values to one static method. Because the casts are nullable, null passes
                // through, but a value of the wrong type throws before the call.
                ue.ཙ(first as ue?, second as AdapterNativeAdData?, third as AdapterNativeAdViewBinder?)
            }
            11 -> {
                TenjinDatasource.Ẃ(
                    first as TenjinDatasource?,
                    second as Map<String, String>?,
                    third as TenjinDatasource.TenjinCallback?
                )
            }
            12 -> {
                LoadOperationState.ཙ(first as LoadOperationState?, second as UnityAds.UnityAdsLoadError?, third as String?)
            }
            13 -> {
                SdkProperties.㬌(
                    first as IUnityAdsInitializationListener?,
                    second as UnityAds.UnityAdsInitializationError?,
                    third as String?
                )
            }
            14 -> {
                WebView.㬌(first as WebView?, second as String?, third as ValueCallback<String>?)
            }
            15 -> {
                com.vungle.ads.internal.downloader.u4ab.㬌(
                    first as com.vungle.ads.internal.downloader.u4ab?,
                    second as com.vungle.ads.internal.downloader.ub1a?,
                    third as com.vungle.ads.internal.downloader.u3049?
                )
            }
            16 -> {
                com.vungle.ads.internal.load.u403.ཙ(
                    first as com.vungle.ads.internal.downloader.u1b46?,
                    second as com.vungle.ads.internal.load.u164a?,
                    third as com.vungle.ads.internal.downloader.ub1a?
                )
            }
            17 -> {
                com.vungle.ads.internal.load.ua0a.㬌(
                    first as com.vungle.ads.internal.load.u4ab?,
                    second as ApiCall?,
                    third as com.vungle.ads.internal.network.u164a?
                )
            }
            18 -> {
                com.vungle.ads.internal.load.ua0a.ཙ(
                    first as com.vungle.ads.internal.load.u4ab?,
                    second as Throwable?,
                    third as ApiCall?
                )
            }
            19 -> {
                com.vungle.ads.internal.load.ub1a.㬌(
                    first as com.vungle.ads.internal.downloader.u1b46?,
                    second as com.vungle.ads.internal.downloader.ub1a?,
                    third as File?
                )
            }
            20 -> {
                com.vungle.ads.internal.load.ub1a.ཙ(first as File?, second as File?, third as File?)
            }
            21 -> {
                com.vungle.ads.internal.network.u4ab.㬌(
                    first as com.vungle.ads.internal.network.u4ab?,
                    second as String?,
                    third as String?
                )
            }
            22 -> {
                com.vungle.ads.internal.util.u37db.㬌(
                    first as String?,
                    second as com.vungle.ads.internal.util.u37db?,
                    third as ((Any?) -> Any?)?
                )
            }
            else -> {
                // Kind 4 has no branch of its own, so it ends up here, as does any value below 0
                // or above 22.
                UserAgentProvider.㬌(first as UserAgentProvider?, second as Context?, third as SharedPreferences?)
            }
        }
    }

    /**
     * Blocks the running thread on future.get until the future's result is available.
     */
    private fun onWorkExecuted() {
        val scheduler = first as Scheduler
        val future = second as Future<*>
        val workSpec = third as WorkRecord
        // Defaults to true, so an interrupted wait or a failed future is reported as needing a
        // reschedule. A non-Boolean result throws from the cast instead, and that exception is not
        // caught here.
        var rescheduleNeeded = true
        try {
            rescheduleNeeded = future.get() as Boolean
        } catch (exception: InterruptedException) {
        } catch (exception2: ExecutionException) {
        }
        synchronized<Any?>(scheduler.lock) {
            // The generational id is derived from the record's spec and is used both for the
            // lookup and for every listener call below.
            val workGenerationalId = WorkSpecIds.generationalId(workSpec.spec)
            val workSpecId = workGenerationalId.workSpecId
            // This is an identity comparison. The entry is removed only if the scheduler still
            // maps this id to this exact record, so a different record held under the same id
            // stays in place.
            if (scheduler.findWork(workSpecId) === workSpec) {
                scheduler.remove(workSpecId)
            }
            // Passes Scheduler.TAG and a message, for example "Scheduler abc executed; reschedule
            // = true" when workSpecId prints as abc.
            androidx.work.u38ee_2.ᕹ().㬌(
                Scheduler.TAG,
                Scheduler::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + rescheduleNeeded
            )
            // Listeners are called while the lock is still held, in the order scheduler.listeners
            // yields them. Each one receives the same id and flag.
            for (schedulingListener in scheduler.listeners) {
                schedulingListener.onExecuted(workGenerationalId, rescheduleNeeded)
            }
            return
        }
    }
}
