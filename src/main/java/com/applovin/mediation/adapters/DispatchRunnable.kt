/*
 * Packs a one-argument deferred call into a Runnable: the integer kind picks a branch, and target
 * and argument are cast to the types that branch expects. The call then runs on whichever thread
 * executes run(). No state is kept beyond the three constructor fields, so an instance repeats the
 * same action each time it runs. Several branches do their work inline: starting a foreground
 * service, completing a task or future from a callable, installing a provider once, or forcing an
 * upload and releasing a latch. The rest forward to static helpers on SDK classes. Nothing checks
 * the casts at construction, so a kind that does not match the runtime types of target and
 * argument fails with ClassCastException inside run().
 */
package com.applovin.mediation.adapters

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.os.StrictMode
import android.util.Log

import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.ae
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.gi
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.sdk.controller.v
import com.ironsource.th
import com.tenjin.android.store.TenjinDatasource
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.internal.u3855
import com.vungle.ads.u1157
import com.vungle.ads.u120c
import com.vungle.ads.u152f
import com.vungle.ads.u1b0a
import com.vungle.ads.u3420_2
import com.vungle.ads.u34bb
import com.vungle.ads.u364a

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import app.jvm.ua0a

import core.IntentProcessor
import core.ResultComputer

import datasync.UploadTrigger

import executors.SettableResult
import executors.ThreadConfig

import futures.FutureHolder

import inject.DeferredValue
import inject.LazyCollection

import monitor.StartFailureReporter

import priority.UploadPriority

import provider.ValueProvider

import runtime.ServiceState

import transport.TransportHandle
import transport.TransportRuntimeHolder

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] and [argument].
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        // No branch handles kind 5, so it falls to the else branch, as does any negative kind or
        // any kind above 28. Each of those values must therefore carry the else branch's target
        // and argument types.
        when (kind) {
            0 -> NimbusMediationAdapter.NimbusAdapterAdViewListener.㬌(
                target as NimbusMediationAdapter.NimbusAdapterAdViewListener,
                argument as AppLovinAd
            )
            1 -> {
                val context = target as Context
                val intent = argument as Intent
                // runCatching catches any Throwable from the start call. On success a shared flag
                // in ServiceState is set; on failure the report is made with a null argument and
                // nothing propagates to the caller.
                runCatching { context.startForegroundService(intent) }
                    .onSuccess { ServiceState.foregroundStarted = true }
                    .onFailure { StartFailureReporter.instance.report(null) }
            }
            2 -> {
                val connection = target as JobInfoSchedulerService
                val jobParameters = argument as JobParameters
                // Passing false for needsReschedule tells the job scheduler that the job is
                // finished and should not be retried.
                connection.jobFinished(jobParameters, false)
            }
            3 -> {
                val deferred = target as DeferredValue
                val newProvider = argument as ValueProvider
                // Any provider other than the EMPTY_PROVIDER sentinel means one was already
                // installed, so a second install throws rather than replacing it.
                if (deferred.provider != DeferredValue.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and cleared, and the new provider is stored, under the
                // deferred value's monitor. The old handler is returned out of the block, so
                // handle() runs after the lock is released rather than while other threads wait on
                // it.
                synchronized(deferred) {
                    val pendingHandler = deferred.handler
                    deferred.handler = null
                    deferred.provider = newProvider
                    pendingHandler
                }.handle(newProvider)
            }
            4 -> with(target as LazyCollection) {
                val any = argument as ValueProvider
                synchronized(this) {
                    // While values is null the collection has not been materialised, so the
                    // provider is queued for later. Once values exists, the provider is resolved
                    // at once with get() and its result is appended. Both paths run under the
                    // collection's lock.
                    if (values == null) {
                        providers.add(any)
                    } else {
                        values?.add(any.get())
                    }
                }
            }
            6 -> with(target as ThreadConfig) {
                val runnable = argument as Runnable
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the wrapped runnable runs, so it runs with them. A null
                // threadPolicy leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(priority)
                val policy = threadPolicy
                policy?.run { StrictMode.setThreadPolicy(this) }
                runnable.run()
            }
            7 -> {
                val call = target as Callable<*>
                val holder = argument as FutureHolder
                // Bridges a Callable to a settable future: the return value completes the future,
                // and any Exception thrown by call() completes it exceptionally instead of
                // escaping run(). Errors are not caught.
                try {
                    val result = call.call()
                    (holder.future as SettableResult).set(result)
                } catch (e: Exception) {
                    (holder.future as SettableResult).setException(e)
                }
            }
            8 -> {
                val sender = target as UploadTrigger
                val countDownLatch = argument as CountDownLatch
                try {
                    // An upload is forced at HIGHEST priority only when the transport is a
                    // TransportHandle. Any other transport gets a warning, and only when that log
                    // level is enabled.
                    val transport = sender.transport
                    val priority = UploadPriority.HIGHEST
                    if (transport is TransportHandle) {
                        val prioritized = transport.context.withPriority(priority)
                        TransportRuntimeHolder.getInstance().uploader.upload(prioritized, 1)
                    } else {
                        val tag = ua0a.ӫ("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: SQLException) {
                } finally {
                    // Counting down in finally releases whoever awaits the latch whether the
                    // upload ran, was skipped, or hit an SQLException. Any other exception still
                    // propagates after the countdown.
                    countDownLatch.countDown()
                }
            }
            9 -> {
                // The cast only checks the target's type. The work goes through the static process
                // call, which receives the intent alone.
                target as IntentProcessor
                val intent = argument as Intent
                IntentProcessor.process(intent)
            }
            10 -> {
                val computer = target as ResultComputer
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                // Settles a TaskCompletionSource the same way kind 7 settles a future: the result
                // of compute() sets the result, and any Exception it throws sets the exception.
                try {
                    taskCompletionSource.setResult(computer.compute())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            // From here on, each kind passes target and argument unchanged to a static helper on
            // the named class. Kind 22 is the only one whose target is an Int rather than an
            // object.
            11 -> ae.㬌(target as ae, argument as String)
            12 -> IronSourceThreadManager.㬌(target as Runnable, argument as CountDownLatch)
            13 -> gi.㬌(target as gi, argument as String)
            14 -> LevelPlayNativeAd.㬌(target as LevelPlayNativeAd, argument as IronSourceError)
            15 -> v.ᕹ(target as v, argument as String)
            16 -> th.ཙ(target as th, argument as TestSuiteActivity)
            17 -> TenjinDatasource.㬌(target as TenjinDatasource, argument as TenjinDatasource.TenjinCallback)
            18 -> BiddingBaseManager.ཙ(target as BiddingBaseManager, argument as String)
            19 -> BiddingBaseManager.㹒(target as BiddingBaseManager, argument as BiddingSignals)
            20 -> ShowOperationState.㬌(target as ShowOperationState, argument as UnityAds.UnityAdsShowCompletionState)
            21 -> ShowOperationState.ཙ(target as ShowOperationState, argument as String)
            22 -> Store.㬌(target as Int, argument as String)
            23 -> u34bb.㬌(target as u34bb, argument as u152f)
            24 -> u1b0a.ᴈ(target as u3420_2, argument as u152f)
            25 -> u120c.ཙ(target as u364a, argument as u152f)
            26 -> u3855.ᕹ(target as u1157, argument as u152f)
            27 -> u3855.ཙ(target as u3855, argument as u1157)
            28 -> com.vungle.ads.internal.load.u164a.㬌(
                target as com.vungle.ads.internal.load.u164a,
                argument as com.vungle.ads.internal.load.u113c
            )
            else -> com.vungle.ads.internal.network.u4ab.ཙ(
                target as com.vungle.ads.internal.network.u4ab,
                argument as String
            )
        }
    }
}
