/*
 * Keeps a step-tracking notification current from step events. The first call of
 * startForegroundNotification wires two collectors. One posts every new stepStateFlow snapshot
 * through postNotification. The other turns each StepStateHolder.state emission into
 * refreshStepStateAsync, which adds one step and recomputes duration, distance and calories.
 * postNotification builds a folded view and, on Android 12 and later, an expanded view from a
 * snapshot. It then either hands the notification to the service through startForeground or posts
 * it through NotificationManager, under id 2 either way. The foregroundStarted and channelCreated
 * flags guard one-time setup of the collectors and the channel.
 */
package app.notification2

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.widget.RemoteViews
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.NotificationCompat
import com.lorbetix.step.MainActivity
import com.lorbetix.step.R
import com.lorbetix.step.androidplatform.ExerciseMath
import com.lorbetix.step.androidplatform.androidcomponent.service.ActiveStepTrackService
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mathutil.roundTo
import app.notification.state.canPostNotifications
import app.notification.state.formatDuration
import app.notification.state.kmToMiles
import notificationchannels.createNotificationChannel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import steps.StepRepository
import app.steps.StepStateHolder
import theme.appPrimaryWhite
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object StepTrackNotificationHelper : KoinComponent {
    val notificationManagerLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NotiManagerWrapper>() }

    /**
     * Resolved from Koin on first read. contentPendingIntent reads context while the object
     * initialises, so Koin must already provide a Context when this object is first touched.
     */
    val contextLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Context>() }

    val userOperateKvLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserOperateDataKv>() }

    val stepRepositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<StepRepository>() }

    val userSettingsKvLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserSettingsDataKv>() }

    val context: Context
        get() = contextLazy.value

    val userSettings: UserSettingsDataKv
        get() = userSettingsKvLazy.value

    /**
     * GlobalScope collectors live for the whole process; nothing here cancels them.
     */
    val scope = GlobalScope
    /**
     * Latest snapshot. StateFlow ignores an update equal to the current value, so an unchanged
     * snapshot does not trigger another post.
     */
    val stepStateFlow = MutableStateFlow(ActiveStepTrackNotiViewState.EMPTY)

    // Opens the main screen when the fixed notification is clicked
    val contentPendingIntent: PendingIntent = run {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("NotiPendingIntentPassedToIntentExtra_click_from", "fixed_noti")
        // Android 12 (API 31) requires an explicit mutability flag, and FLAG_MUTABLE is chosen
        // there; older versions get only FLAG_UPDATE_CURRENT.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // With FLAG_UPDATE_CURRENT, an existing PendingIntent with request code 2 keeps its
        // identity and gets this intent's extras.
        PendingIntent.getActivity(context, 2, intent, flags)
    }

    var foregroundStarted = false
    var channelCreated = false

    /**
     * Recomputes the snapshot on the Default dispatcher using current settings. With
     * shouldHandDelta true the step count grows by one; otherwise the same count is only
     * recalculated. Example: 1000 steps and a stepLengthCm of 70 give 600 s and 70000 / 100 / 1000
     * = 0.7 km.
     */
    fun refreshStepStateAsync(shouldHandDelta: Boolean) {
        scope.launch(Dispatchers.Default) {
            val mus = userSettings.measurementUnit ?: MeasurementUnit.Imperial
            val stepMeter = userSettings.stepLengthCm
            val weightKg = userSettings.bodyWeightKg
            // update retries the lambda if another coroutine changed the value in between, so
            // concurrent step events each add exactly one step.
            stepStateFlow.update { old ->
                val steps = old.steps + if (shouldHandDelta) 1 else 0
                // Assumes 0.6 s per step, truncated to whole seconds.
                val duration = (steps * 0.6f).toInt().toDuration(DurationUnit.SECONDS)
                val distanceKm = (steps * stepMeter) / 100f / 1000f
                val distanceMile = distanceKm.kmToMiles()
                // Calories and both distances are rounded to three decimals; the unit only decides
                // which distance is shown later.
                ActiveStepTrackNotiViewState(
                    mus = mus,
                    steps = steps,
                    kcal = ExerciseMath.caloriesBurned(duration, weightKg).roundTo(3),
                    distanceKm = distanceKm.roundTo(3),
                    distanceMi = distanceMile.roundTo(3),
                    duration = duration
                )
            }
        }
    }

    /**
     * Shows the tracking notification and starts the collectors on the first call. On API 26 to 30
     * with a service, the service goes foreground at once with a minimal notification. The final
     * post then detaches it and re-enters foreground with the full views. On later APIs the
     * service goes straight to startForeground in postNotification.
     */
    fun startForegroundNotification(service: ActiveStepTrackService?) {
        var postForeground = false
        if (Build.VERSION.SDK_INT in 26 until 31 && service != null) {
            postForeground = true
            if (context.canPostNotifications()) {
                val builder = NotificationCompat.Builder(context, "StepTrackingService")
                    .setSmallIcon(R.drawable.ic_round_walk)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentTitle(service.getString(R.string.app_name))
                service.startForeground(2, builder.build())
            }
        }
        if (!foregroundStarted) {
            // First refresh adds no step; it applies the current settings to the starting
            // snapshot.
            scope.launch(Dispatchers.Default) {
                refreshStepStateAsync(shouldHandDelta = false)
            }
            // Every new snapshot is posted as a plain notify without a service.
            stepStateFlow
                .onEach { postNotification(viewModel = it, isForeground = false, service = null) }
                .launchIn(scope = scope)
            // Forces the StepRepository instance to be created before step events are collected.
            stepRepositoryLazy.value
            // Each emission counts as one step, whatever value it carries.
            StepStateHolder.state
                .onEach { refreshStepStateAsync(shouldHandDelta = true) }
                .launchIn(scope = scope)
            foregroundStarted = true
        } else {
            refreshStepStateAsync(shouldHandDelta = false)
        }
        // Read now, possibly before the async refresh has run, so this post may show the previous
        // or EMPTY figures until the collector posts again.
        val state = stepStateFlow.value
        // Creates the channel once on API 26 and later, before the post below.
        if (!channelCreated && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = notificationManagerLazy.value.notificationManager
            val channel = createNotificationChannel(context.getString(R.string.app_name))
            notificationManager?.createNotificationChannel(channel)
            channelCreated = true
        }
        postNotification(viewModel = state, isForeground = postForeground, service = service)
    }

    /**
     * Does nothing without notification permission. Both views are filled from the same snapshot.
     * With a service the notification goes through startForeground, and otherwise through notify;
     * both use id 2, so each post replaces the same notification.
     */
    fun postNotification(
        viewModel: ActiveStepTrackNotiViewState,
        isForeground: Boolean,
        service: ActiveStepTrackService?
    ) {
        if (!context.canPostNotifications()) return
        val enableHandsFree = service != null
        val smallContentView =
            RemoteViews(context.packageName, R.layout.layout_pedometer_notification_fold)
        smallContentView.populate(viewModel)
        // Night mode is read from the current configuration on every post.
        val isDarkTheme =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        if (isDarkTheme) {
            smallContentView.applyDarkThemeStyle()
        }
        // Only Android 12 and later get the expanded layout; earlier versions show just the folded
        // view.
        val largeContentView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RemoteViews(context.packageName, R.layout.layout_pedometer_notification_expand).apply {
                populate(viewModel)
            }
        } else null
        val builder = NotificationCompat.Builder(context, "StepTrackingService")
            .setSmallIcon(R.drawable.ic_round_walk)
            .setCustomContentView(smallContentView)
            .apply {
                if (largeContentView != null) {
                    setCustomBigContentView(largeContentView)
                }
            }
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentPendingIntent)

        if (enableHandsFree) {
            // When the service is already foreground with the minimal notification, it is detached
            // first (API 24 and later) before startForeground posts the full one.
            if (isForeground) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    service?.stopForeground(Service.STOP_FOREGROUND_DETACH)
                }
            }
            service?.startForeground(
                2,
                builder
                    .build()
                    .apply { flags = flags or Notification.FLAG_ONGOING_EVENT }
            )
        } else {
            // A null manager means nothing is posted.
            notificationManagerLazy.value.notificationManager?.notify(
                2,
                builder
                    .build()
                    .apply { flags = flags or Notification.FLAG_ONGOING_EVENT }
            )
        }
    }

    /**
     * Fills the view ids from a snapshot. Only one distance is shown, chosen by the unit, with a
     * matching mi or km label. Numbers use Float.toString, so 0.7 km shows as 0.7 and zero kcal as
     * 0.0.
     */
    fun RemoteViews.populate(viewModel: ActiveStepTrackNotiViewState) {
        setTextViewText(
            R.id.tv_steps_content,
            viewModel.steps.toString()
        )
        setTextViewText(
            R.id.tv_kcal_content,
            viewModel.kcal.toString()
        )
        when (viewModel.mus) {
            MeasurementUnit.Imperial -> {
                setTextViewText(
                    R.id.tv_distance_content,
                    viewModel.distanceMi.toString()
                )
                setTextViewText(
                    R.id.tv_distance_mus,
                    "mi"
                )
            }

            MeasurementUnit.Metric -> {
                setTextViewText(
                    R.id.tv_distance_content,
                    viewModel.distanceKm.toString()
                )
                setTextViewText(
                    R.id.tv_distance_mus,
                    "km"
                )
            }
        }
        setTextViewText(
            R.id.tv_duration_content,
            viewModel.duration.formatDuration()
        )
    }

    /**
     * Recolours the eight value and title texts to appPrimaryWhite. Only the folded view gets this
     * call; the expanded view keeps its layout colours.
     */
    private fun RemoteViews.applyDarkThemeStyle() {
        val color = appPrimaryWhite.toArgb()
        setTextColor(R.id.tv_steps_content, color)
        setTextColor(R.id.tv_steps_title, color)
        setTextColor(R.id.tv_kcal_content, color)
        setTextColor(R.id.tv_kcal_title, color)
        setTextColor(R.id.tv_distance_content, color)
        setTextColor(R.id.tv_distance_mus, color)
        setTextColor(R.id.tv_duration_content, color)
        setTextColor(R.id.tv_duration_title, color)
    }
}
