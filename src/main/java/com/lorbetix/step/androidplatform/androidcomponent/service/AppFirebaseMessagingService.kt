/*
 * Handles incoming FCM messages. It logs each receipt and sorts the "type" data entry into console
 * mode, server mode or nothing, logging only server messages. It then calls
 * LocalPreferences.sync() at most once per 60 seconds, using a timestamp held by this service
 * instance.
 */
package com.lorbetix.step.androidplatform.androidcomponent.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import prefs.LocalPreferences
import push.ConsoleMode
import push.ServerMode
import util.AppUtils

class AppFirebaseMessagingService: FirebaseMessagingService() {

    /**
     * Kept only in memory, so a new service instance syncs on its first message when nowSeconds is
     * at least 60.
     */
    private var lastSyncTime: Long = 0L

    override fun onMessageReceived(message: RemoteMessage) {
        AppUtils.logEvent("receiver_fcm")

        val data = message.data

        val type = data["type"]
        val isConsoleMode = type == "lorbetix_fcm_console"
        // A missing or unrecognised type yields a null mode.
        val mode = when {
            isConsoleMode -> {
                ConsoleMode
            }
            type == "lorbetix_fcm_server" -> {
                ServerMode
            }
            else -> null
        }

        // A null mode matches no branch, so nothing happens here.
        when (mode) {
            ConsoleMode -> {
                // no op
            }
            ServerMode -> {
                AppUtils.logEvent("fcm_handle_server_message")
                // no op
            }
        }

        val nowInSecond = AppUtils.clock().nowSeconds()
        // For example, after a sync at 1000, a message at 1059 skips syncing and one at 1060
        // syncs.
        if (nowInSecond - 60 >= lastSyncTime) {
            LocalPreferences.sync()
            lastSyncTime = nowInSecond
        }
    }

    override fun onNewToken(token: String) {
        // No-op.
    }
}
