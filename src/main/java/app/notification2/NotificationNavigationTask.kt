/*
 * Handles a tap on a notification. It cancels that notification and logs each non-null extra. It
 * then maps the numeric destination code to a screen node and emits that node to NavigationHost.
 * Finally it overwrites the destination and id extras on the intent.
 */
package app.notification2

import analytics.logNotification
import android.content.Intent
import com.lorbetix.step.Game1Node
import com.lorbetix.step.Game2Node
import com.lorbetix.step.Game3Node
import com.lorbetix.step.HomeNode
import com.lorbetix.step.ScreenDestinationNode
import com.lorbetix.step.WithdrawNode
import com.lorbetix.step.ui.screen.redeempicture.RedeemPictureNode
import navactions.navBlock
import app.dialogs.NavBlock
import app.dialogs.NavNodeWrapper
import app.dialogs.NavigationHost

suspend fun NotificationHelper.notificationNavigationTask(
    navDestination: Int,
    notiId: Int,
    extras: ArrayList<String?>?,
    intent: Intent
) {
    // Removes the tapped notification by its id; if the wrapped manager is null, nothing is
    // cancelled.
    notificationManagerLazy.value.notificationManager?.cancel(notiId)
    extras?.forEach {
        it?.logNotification()
    }
    val isOrganic = repository.tenjinAttr.isOrganic
    // Non-organic attribution counts as premium; only code 7 depends on it.
    val isPremium = !isOrganic
    // Codes 1, 2 and 6 open the home node with different args. Code 7 picks withdraw or redeem by
    // the premium flag. Any unknown code falls back to the same home node as code 1.
    val destination: ScreenDestinationNode = when (navDestination) {
        1 -> {
            HomeNode(HomeNode.HomeArgs(1))
        }

        2 -> {
            HomeNode(HomeNode.HomeArgs(3))
        }

        3 -> {
            Game1Node(Game1Node.Game1Args(true))
        }

        4 -> {
            Game2Node(Game2Node.Game2Args(true))
        }

        5 -> {
            Game3Node
        }

        6 -> {
            HomeNode(HomeNode.HomeArgs(2))
        }

        7 -> {
            if (isPremium) {
                WithdrawNode
            } else {
                RedeemPictureNode
            }
        }

        else -> {
            HomeNode(HomeNode.HomeArgs(1))
        }
    }
    // Home destinations are emitted through their navBlock; every other node is wrapped as is.
    if (destination is HomeNode) {
        NavigationHost.emitEvent(NavBlock(destination.navBlock))
    } else {
        NavigationHost.emitEvent(NavNodeWrapper(destination))
    }
    // Resets the intent in place to an empty destination and id -1.
    kotlin.run {
        intent.putExtra("extra_key_noti_nav_destination", "")
        intent.putExtra("extra_key_noti_id", -1)
    }
    val extraNotiId = intent.getIntExtra("extra_key_noti_id", -100)
}
