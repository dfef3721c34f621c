package com.lorbetix.step.androidplatform.androidcomponent.receiver

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The events a notification's RemoteViews send to app.receiver.RemoteViewsEventReceiver (action
 * HandleRemoteViewsEventReceiver_action_handle_remote_views_event). The callers name the event classes nested
 * here; the top-level RemoteViewsEvent and CloseNotification beside this file are the same classes as the
 * decompiler wrote them out, unused.
 */
object HandleRemoteViewsEventReceiver {
    /** Sealed so every event type is known here; subclasses must be Parcelable to travel in intents. */
    sealed class RemoteViewsEvent : Parcelable

    /** Asks to close the notification with this id. */
    @Parcelize
    data class CloseNotification(val notiId: Int) : RemoteViewsEvent()
}
