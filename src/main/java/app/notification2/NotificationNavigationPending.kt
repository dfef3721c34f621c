package app.notification2

import android.content.Intent

// DELETE THIS FILE when NotificationNavigationTask.kt comes off left-out.txt (it waits for HomeNode,
// Game1Node, Game2Node, Game3Node, WithdrawNode and RedeemPictureNode). Until then a tap only dismisses the
// notification; handleNotificationClick is not called yet either (its caller waits for MainActivity).
internal suspend fun NotificationHelper.notificationNavigationTask(
    navDestination: Int,
    notiId: Int,
    extras: ArrayList<String?>?,
    intent: Intent,
) {
    notificationManagerLazy.value.notificationManager?.cancel(notiId)
}
