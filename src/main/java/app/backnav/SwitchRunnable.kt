/*
 * Packs many unrelated small tasks into one Runnable type: kind picks the task, and target and
 * argument are cast to the types that task needs. A mismatched pair fails with ClassCastException
 * only when run is called. The tasks cover back-invoker registration, translation and font
 * delivery, fragment transition completion and strict-mode penalties, and profile-install
 * scheduling. They also cover database invalidation observers, serialized transactions, work
 * future wiring and constraint updates, plus a set of calls that pass both inputs straight to
 * static helpers. Any kind without its own case falls to the last branch.
 */
package app.backnav

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.LongSparseArray
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.TransactionExecutor
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import background.TimeLimiter
import com.applovin.impl.adview.a
import com.applovin.impl.n9
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.g
import com.applovin.impl.sdk.j
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.l
import com.applovin.impl.sdk.m
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.b
import com.applovin.impl.sdk.q
import com.applovin.impl.sdk.w
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import concurrent.ListenableFuture
import constraints.ChangeListener
import futures.FutureCancellation
import futures.SettableFuture
import impl.FontCallback
import impl.StartStopToken
import impl.WorkerWrapper
import platform.ContentCaptureDelegate
import platform.TranslationHelper
import profiles.Handler28Impl
import profiles.InstallRunnable
import strictmode.Violation
import trackers.ListenerSet
import utils.WorkForegroundRunnable
import java.util.Random

/**
 * Runs one of several small tasks; [kind] selects the task and
 * [target] and [argument] are its inputs.
 */
class SwitchRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ComponentActivity
                val dispatcher = argument as DaysSerializer
                activity.addObserverForBackInvoker(dispatcher)
            }
            1 -> TranslationHelper.doTranslation(target as ContentCaptureDelegate, argument as LongSparseArray<*>)
            2 -> (target as FontCallback).onFontRetrieved(argument as Typeface)
            3 -> {
                val transitionInfo = target as DefaultSpecialEffectsController.TransitionInfo
                val operation = argument as SpecialEffectsController.Operation
                transitionInfo.completeSpecialEffect()
                // The transition is completed first, and the verbose log runs only when
                // FragmentManager logging at level 2 is on.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed")
                }
            }
            5 -> {
                val fragmentName = target as String
                val violation = argument as Violation
                // The violation is logged and then thrown out of run, so it surfaces on whatever
                // thread runs this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation)
                throw violation
            }
            6 -> {
                // This cast only checks the type, and the initializer is not used further.
                target as ProfileInstallerInitializer
                val context = argument as Context
                val mainHandler: Handler
                // From API 28 an async handler is created on the main looper, while older versions
                // use a plain main-looper handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    mainHandler = Handler28Impl.createAsync(Looper.getMainLooper())
                } else {
                    mainHandler = Handler(Looper.getMainLooper())
                }
                // nextInt(max(1000, 1)) is nextInt(1000), which gives 0 to 999, so the install
                // runs 5000 to 5999 ms later. For a draw of 250 the delay is 5250 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                mainHandler.postDelayed(InstallRunnable(context, 0), (delay + 5000).toLong())
            }
            7 -> {
                val client = target as MultiInstanceInvalidationClient
                argument as Array<String>
                val tracker = client.invalidationTracker
                // The observer map is walked while locked on itself, and the argument array is
                // only type-checked.
                synchronized(tracker.observerMap) {
                    for (entry in tracker.observerMap) {
                        // Observers are visited, none is notified.
                    }
                }
            }
            8 -> {
                // The finally block makes scheduleNext run even when the task throws, so the next
                // queued task still starts.
                try {
                    (target as Runnable).run()
                } finally {
                    (argument as TransactionExecutor).scheduleNext()
                }
            }
            9 -> {
                val wrapper = target as WorkerWrapper
                val runExpedited = argument as ListenableFuture<*>
                // When the worker's result future already holds a cancellation, the expedited
                // future is cancelled with interruption allowed.
                if (wrapper.workerResultFuture.value is FutureCancellation) {
                    runExpedited.cancel(true)
                }
            }
            10 -> {
                val limiter = target as TimeLimiter
                val token = argument as StartStopToken
                // Stops the work for this token through the limiter's launcher, passing 3
                // unchanged as the second argument.
                limiter.launcher.stopWork(token, 3)
            }
            11 -> {
                val tracker = argument as ListenerSet
                for (listener in target as List<ChangeListener>) {
                    // currentState is read again for each listener, and listeners are told in list
                    // order. An empty list does nothing.
                    listener.onConstraintChanged(tracker.currentState)
                }
            }
            12 -> {
                val foregroundRunnable = target as WorkForegroundRunnable
                val foregroundFuture = argument as SettableFuture<Any?>
                // If the work future was not cancelled, the foreground future follows the worker's
                // async foreground info; otherwise it is cancelled as well.
                if (foregroundRunnable.future.value !is FutureCancellation) {
                    foregroundFuture.setFuture(foregroundRunnable.worker.getForegroundInfoAsync())
                } else {
                    foregroundFuture.cancel(true)
                }
            }
            13 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as ListenableFuture<*>
                // Under the worker lock, unmet constraints resolve the future to Retry; otherwise
                // the future follows innerFuture.
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        worker.future.set(ListenableWorker.Result.Retry())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
            }
            // From here on, each case passes target and argument unchanged to a static method of
            // the target's class; cases 24 and 25 read the same properties through this.
            14 -> a.renderAd(target as a, argument as AppLovinAd)
            15 -> a.attachWebView(target as a, argument as WebView)
            16 -> a.handleTouchEvent(target as a, argument as MotionEvent)
            17 -> AppLovinAdServiceImpl.processAd(target as AppLovinAdServiceImpl, argument as n9)
            18 -> g.handleView(target as g, argument as View)
            19 -> j.handleText(target as j, argument as String)
            20 -> j.handleActivity(target as j, argument as Activity)
            21 -> k.initializeWithConfiguration(target as k, argument as AppLovinSdkInitializationConfiguration)
            22 -> l.collectBidToken(target as l, argument as AppLovinBidTokenCollectionListener)
            23 -> m.collectBidToken(target as m, argument as AppLovinBidTokenCollectionListener)
            24 -> b.handleNativeAd(this.target as b, this.argument as AppLovinNativeAdImpl)
            25 -> q.handleValue(this.target as q, this.argument as Long)
            26 -> w.requestTopics(target as w, argument as GetTopicsRequest)
            27 -> w.handleText(target as w, argument as String)
            28 -> w.handleList(target as w, argument as List<*>)
            else -> AppLovinAdapterAdViewListener.handleAd(
                target as AppLovinAdapterAdViewListener,
                argument as AppLovinAd,
            )
        }
    }
}
