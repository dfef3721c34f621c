/*
 * Bridges notification code to shared state: lazily resolved Koin singletons, a copy helper for
 * the hourly step notification state, and a process-wide flag that is set while a cold start from
 * a notification tap is being routed. UserRepository.setLoadingState writes that flag, and
 * NotificationHelper.NotificationNavigationTask forwards to the routing task with the same
 * arguments.
 */
package app.notification2

import android.app.NotificationManager
import android.content.Intent
import app.remote.DataRepository
import app.remote.UserRepository
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext
import kotlin.time.Duration

/** The repository the polling messages are read from: Remote Config's. */
typealias PollingMessageRepository = DataRepository

/** The Remote Config repository, from Koin on first use. */
val PollingNotifier.remoteConfigLazy: Lazy<DataRepository> get() = repositoryLazy

/**
 * Resolved from Koin's global context on the first read of .value, under a lock so that concurrent
 * first reads get one instance. Koin must be started before then. userOperateKvLazy and
 * NotificationHelper.repository share this instance.
 */
private val userOperateKv = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<UserOperateDataKv>() }

/** The user's operation store (attribution: organic or not), from Koin on first use. */
val PollingNotifier.userOperateKvLazy: Lazy<UserOperateDataKv> get() = userOperateKv

/** The NotificationManager, null when there is none. */
val NotiManagerWrapper.manager: NotificationManager? get() = notificationManager

/** A copy with the hourly totals of stepStatsUpdate. */
fun ActiveStepTrackNotiViewState.copy(
    mus: MeasurementUnit = this.mus,
    steps: Int = this.steps,
    kcal: Float = this.kcal,
    distanceMi: Float = this.distanceMi,
    distanceKm: Float = this.distanceKm,
    duration: Duration = this.duration,
) = ActiveStepTrackNotiViewState(mus, steps, kcal, distanceMi, distanceKm, duration)

/** True while the app is starting cold from a notification tap, until the tap's screen is routed to. */
val notificationLoadingState = MutableStateFlow(false)

/** Sets [notificationLoadingState]. */
fun UserRepository.setLoadingState(loading: Boolean) {
    // A MutableStateFlow emits only on change, so setting the value it already holds wakes no
    // collectors.
    notificationLoadingState.value = loading
}

/** NotificationHelper calls the tap routing under this name: it is notificationNavigationTask. */
suspend fun NotificationHelper.NotificationNavigationTask(
    navDestination: Int,
    notiId: Int,
    extras: ArrayList<String?>?,
    intent: Intent,
) = notificationNavigationTask(navDestination, notiId, extras, intent)

/** The user's stored data (Tenjin attribution), from Koin. */
val NotificationHelper.repository: UserOperateDataKv get() = userOperateKv.value
