/*
 * Posts rotating polling messages as heads-up notifications on a timed schedule. The companion
 * keeps two values in an MMKV store named by PollingMessageProvider.tag: the epoch-millisecond
 * instant when the next notification is due, and the index of the next message. showNextMessage
 * checks the due time and posts the message at the stored index. It then logs show events,
 * advances the index cyclically and moves the due time forward by the configured interval. The
 * notification content comes from NotificationHelper.buildRemoteViews. Its tap intent carries the
 * extras that NotificationHelper.handleNotificationClick reads.
 */
package app.notification2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.analytics.Analytics
import app.proxy.CoroutineHelper
import app.storage.openMmkv
import app.util.hasNotificationPermission
import com.lorbetix.step.MainActivity
import com.lorbetix.step.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

abstract class PollingNotifier : KoinComponent {

    companion object {
        /**
         * A stored value of 0 is treated by showNextMessage as nothing scheduled.
         */
        fun getNextNotiInstant(): Instant {
            val tag = PollingMessageProvider.tag
            return Instant.fromEpochMilliseconds(
                openMmkv(tag).decodeLong("${tag}_next_noti_instant")
            )
        }

        fun showNextMessage(messageProvider: PollingMessageProvider, currentInstant: Instant) {
            val tag = PollingMessageProvider.tag
            // This method never writes the first nonzero due time itself; it only moves an
            // existing one forward. Nothing is shown while the stored value is 0 or still in the
            // future.
            if (getNextNotiInstant().toEpochMilliseconds() != 0L &&
                currentInstant >= getNextNotiInstant()
            ) {
                if (messageProvider.getPollingMessages().isNotEmpty()) {
                    val messages = messageProvider.getPollingMessages()
                    // An out-of-range stored index, for example 4 after the list shrank to three
                    // messages, is reset to 0 and the first message is used.
                    val message = messages.getOrNull(openMmkv(tag).decodeInt("${tag}_next_noti_index", 0))
                        ?: run {
                            openMmkv(tag).encode("${tag}_next_noti_index", 0)
                            messageProvider.getPollingMessages().first()
                        }
                    // Re-read after the possible reset, so index matches the message actually
                    // chosen.
                    val index = openMmkv(tag).decodeInt("${tag}_next_noti_index", 0)
                    // 展示消息
                    GlobalScope.launch(Dispatchers.Main) {
                        // PollingMessageProvider.limit is used as both the notify id and the
                        // PendingIntent request code. A later post with the same value replaces
                        // the earlier notification.
                        val notificationId = PollingMessageProvider.limit
                        val title = message.title
                        val content = message.content
                        val drawableResId = message.drawableResId
                        val helper = messageProvider.helper
                        val channelId = PollingMessageProvider.tag
                        val navDestinationId = message.nav_id
                        // These event names travel in the tap intent so the click handler can log
                        // them.
                        val clickForEventRecords = arrayListOf(
                            "click_cus_noti_sid${message.sid}",
                            "click_cus_noti"
                        )
                        val context = messageProvider.appContext
                        if (hasNotificationPermission(context)) {
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("NotiPendingIntentPassedToIntentExtra_click_from", "cus_noti")
                            intent.putExtra("extra_key_noti_nav_destination", navDestinationId)
                            intent.putExtra("extra_key_noti_id", notificationId)
                            intent.putExtra("extra_key_click_for_event_records", clickForEventRecords)
                            intent.getIntExtra("extra_key_noti_id", -100)
                            val sdkInt = Build.VERSION.SDK_INT
                            // Android 12 and later require an explicit mutability flag, so
                            // FLAG_IMMUTABLE is added there.
                            val contentIntent = PendingIntent.getActivity(
                                context,
                                notificationId,
                                intent,
                                if (sdkInt >= Build.VERSION_CODES.S) {
                                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                } else {
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                }
                            )
                            // only the decorated style (Android 12+) gets an expanded layout
                            val isDecorated = sdkInt >= Build.VERSION_CODES.S
                            val collapsedViews = helper.buildRemoteViews(
                                notificationId, title, content, false, drawableResId
                            )
                            val expandedViews = if (isDecorated) {
                                helper.buildRemoteViews(notificationId, title, content, true, drawableResId)
                            } else {
                                null
                            }
                            val builder = NotificationCompat.Builder(context, channelId)
                            builder.setSmallIcon(R.drawable.ic_round_walk)
                            if (expandedViews != null) {
                                builder.setCustomBigContentView(expandedViews)
                            }
                            builder.setCustomContentView(collapsedViews)
                            // Heads-up display reuses the collapsed views.
                            builder.setCustomHeadsUpContentView(collapsedViews)
                            builder.setContentIntent(contentIntent)
                            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                            // Channels exist only from Android 8 on. Creating one with an existing
                            // id does not add a duplicate, so calling this before every notify is
                            // harmless.
                            if (sdkInt >= Build.VERSION_CODES.O) {
                                val manager = helper.notificationManagerLazy.value.manager
                                val channel = NotificationChannel(
                                    channelId,
                                    context.getString(R.string.app_name),
                                    NotificationManager.IMPORTANCE_HIGH
                                )
                                manager?.createNotificationChannel(channel)
                            }
                            helper.notificationManagerLazy.value.manager?.notify(notificationId, builder.build())
                        }
                    }
                    Analytics.logEvent("show_cus_noti_sid${message.sid}")
                    Analytics.logEvent("show_cus_noti")
                    // 更新noti_index
                    val nextIndex =
                        (index + 1).takeIf { messageProvider.getPollingMessages().indices.contains(it) }
                            ?: 0
                    openMmkv(tag).encode("${tag}_next_noti_index", nextIndex)
                    // 更新next_noti_instant
                    val nextNotifyInstant =
                        currentInstant + messageProvider.getPollingConfig().push_interval_of_minutes
                            .toDuration(DurationUnit.MINUTES)
                    openMmkv(tag).encode(
                        "${tag}_next_noti_instant",
                        nextNotifyInstant.toEpochMilliseconds()
                    )
                }
            }
        }
    }

    /**
     * Instances share the NotificationHelper singleton, the same object the companion reaches
     * through messageProvider.helper.
     */
    val helper = NotificationHelper

    val appContext: Context = CoroutineHelper.getAppContext()

    /**
     * Both lookups are deferred to the first .value and performed once.
     */
    val notifierLazy: Lazy<PollingNotifier> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PollingNotifier>() }

    val repositoryLazy: Lazy<PollingMessageRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PollingMessageRepository>() }
}
