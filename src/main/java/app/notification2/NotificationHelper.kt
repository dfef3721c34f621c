/*
 * Builds the custom notification views used for polling messages and handles taps that open the
 * app from such a notification. buildRemoteViews chooses one of four layouts by whether the device
 * is on Android 12 (API 31) or later and whether the go button is shown. It fills in the text and
 * image, wires a close button that sends a CloseNotification broadcast on older versions, and
 * recolors the text in dark mode. handleNotificationClick reads back the extras that
 * PollingNotifier puts on the launch intent and starts NotificationNavigationTask on the main
 * thread. Koin dependencies are resolved lazily on first use.
 */
package app.notification2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.compose.ui.graphics.toArgb
import app.proxy.CoroutineHelper
import app.theme.ColorRes
import app.remote.UserRepository
import com.lorbetix.step.R
import com.lorbetix.step.androidplatform.androidcomponent.receiver.HandleRemoteViewsEventReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object NotificationHelper : KoinComponent {

    /**
     * Read once, when the object is first accessed, and kept for the object's lifetime.
     */
    val appContext: Context = CoroutineHelper.getAppContext()

    /**
     * SYNCHRONIZED means the Koin lookup runs at most once, on the first .value, even if several
     * threads reach it at once.
     */
    val notificationManagerLazy: Lazy<NotiManagerWrapper> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NotiManagerWrapper>() }

    val loadingStateLazy: Lazy<UserRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserRepository>() }

    val repositoryLazy: Lazy<UserRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserRepository>() }

    fun buildRemoteViews(
        notificationId: Int,
        title: String,
        content: String,
        showGoBtn: Boolean,
        imageDrawableResId: Int
    ): RemoteViews {
        // From Android 12 on, the system draws its own frame around custom notification views.
        val growing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        // Each combination of the two flags maps to its own layout. For example, API 30 with
        // showGoBtn = true yields the expand_for_no_decorated layout.
        val layoutId =
            if (growing && !showGoBtn) R.layout.layout_polling_event_message_notification
            else if (growing && showGoBtn) R.layout.layout_polling_event_message_notification_expand
            else if (!growing && !showGoBtn) R.layout.layout_polling_event_message_notification_for_no_decorated
            else if (!growing && showGoBtn) R.layout.layout_polling_event_message_notification_expand_for_no_decorated
            else R.layout.layout_polling_event_message_notification
        val remoteViews = RemoteViews(appContext.packageName, layoutId).apply {
            setTextViewText(R.id.tv_noti_title, title)
            setTextViewText(R.id.tv_noti_content, content)
            setImageViewResource(R.id.iv_noti_image, imageDrawableResId)
            // GONE rather than INVISIBLE, so the hidden button takes no space.
            setViewVisibility(R.id.fl_go_btn_parent, if (showGoBtn) View.VISIBLE else View.GONE)
            // The close icon appears only on pre-12 layouts. Only there does it need a click
            // handler, which sends a broadcast naming this notification's id.
            if (growing) {
                setViewVisibility(R.id.iv_noti_close, View.GONE)
            } else {
                setViewVisibility(R.id.iv_noti_close, View.VISIBLE)
                val intent = Intent().apply {
                    action = "HandleRemoteViewsEventReceiver_action_handle_remote_views_event"
                    putExtra(
                        "HandleRemoteViewsEventReceiver_extra_key_remote_views_event",
                        HandleRemoteViewsEventReceiver.CloseNotification(notificationId)
                    )
                }
                // Using notificationId as the request code keeps one PendingIntent per
                // notification. FLAG_UPDATE_CURRENT replaces the extras of an existing match
                // instead of keeping stale ones.
                setOnClickPendingIntent(
                    R.id.iv_noti_close,
                    PendingIntent.getBroadcast(
                        appContext,
                        notificationId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
        }

        // Masks uiMode down to its night bits. Only the explicit night-yes value counts as dark.
        val isDarkMode =
            (appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // Only dark mode overrides the text color; in light mode the layout's own colors stay.
        if (isDarkMode) {
            remoteViews.setTextColor(
                /* viewId = */ R.id.tv_noti_title,
                /* color = */ ColorRes.notificationTextDark.toArgb()
            )
            remoteViews.setTextColor(
                /* viewId = */ R.id.tv_noti_content,
                /* color = */ ColorRes.notificationTextDark.toArgb()
            )
        }
        return remoteViews
    }

    /**
     * getIntExtra defaults to -1, so navigationId is null only when intent is null. The branch
     * therefore needs a non-null intent carrying a notification id. A missing destination still
     * passes as -1.
     */
    fun handleNotificationClick(intent: Intent?, isColdStart: Boolean) {
        val navigationId =
            intent?.getIntExtra("extra_key_noti_nav_destination", -1)
        val notificationId = intent?.getIntExtra("extra_key_noti_id", -1) ?: -1
        val clickForEventRecords =
            intent?.getStringArrayListExtra("extra_key_click_for_event_records")
        if (navigationId != null && notificationId != -1) {
            // On a cold start the loading state is raised before the navigation task is scheduled.
            // The task itself runs later on Main.
            if (isColdStart) {
                loadingStateLazy.value.setLoadingState(true)
            }
            // GlobalScope, so the task is not tied to any Activity lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                NotificationNavigationTask(
                    navigationId,
                    notificationId,
                    clickForEventRecords,
                    intent
                )
            }
        } else {
            // Any launch that is not a notification tap clears the loading state.
            loadingStateLazy.value.setLoadingState(false)
        }
    }
}
