/*
 * A broadcast receiver that only logs the action it receives, with the common Android prefixes
 * stripped.
 */
package com.lorbetix.step.androidplatform.androidcomponent.tikwok

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import util.AppUtils

class TikwokReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or action logs "twr_a=null". For example,
        // "android.intent.action.BOOT_COMPLETED" becomes "twr_a=BOOT_COMPLETED".
        val action = intent?.action
        // Failures while logging are printed, not thrown out of onReceive.
        runCatching {
            AppUtils.logEvent("twr_a=${action
                ?.replace("android.net.conn.", "")
                ?.replace("android.intent.action.", "")}")
        }.onFailure { it.printStackTrace() }
    }
}
