/*
 * Lets code outside Compose navigate. A request goes straight to the navigator that Host
 * registered, or waits in an unbounded channel until collectEvents drains it onto the navigator it
 * is given. Host ties that registration to composition.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.roudikk.guia.core.NavigationKey
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.push
import kotlinx.coroutines.channels.Channel

/** A navigation request sent through [NavigationHost] by code outside the UI. */
interface NavAction

/** Asks the navigator on screen to push [node]. */
data class NavNodeWrapper(val node: NavigationKey) : NavAction

typealias NavigationEvent = NavNodeWrapper

/**
 * The app's global navigator: the one on screen, and the queue of navigation requests that
 * non-UI code emits for it. While no navigator is shown, requests wait in the queue until
 * [collectEvents] runs.
 */
object NavigationHost {
    /**
     * Unlimited capacity, so send never suspends and queued requests are kept.
     */
    private val events = Channel<NavAction>(Channel.UNLIMITED)

    /** The navigator on screen, null while none is shown. */
    @JvmStatic
    var navigator: Navigator? = null

    val navController: Navigator? get() = navigator

    /**
     * Carries out [event] on the navigator on screen, on the main thread in the order asked (with
     * the navigator's other calls); queues it while none is shown.
     */
    @JvmStatic
    suspend fun emitEvent(event: NavAction) {
        // With no navigator shown, the request is queued and this returns. Earlier queued requests
        // are handled only by collectEvents, not here.
        val shown = navigator ?: return events.send(event)
        shown.onMainThread { carryOut(shown, event) }
    }

    /** Keeps [navigator] as the global one while this is composed. */
    @Composable
    fun Host(navigator: Navigator) {
        DisposableEffect(navigator) {
            this@NavigationHost.navigator = navigator
            // Clears only if no other Host has set its own navigator since, so disposing an old
            // screen cannot null out a newer one.
            onDispose { if (this@NavigationHost.navigator === navigator) this@NavigationHost.navigator = null }
        }
    }

    /** Carries out queued requests on [navigator], on the main thread. */
    suspend fun collectEvents(navigator: Navigator) {
        // Suspends while the channel is empty and loops until its coroutine is cancelled, handling
        // requests in send order.
        for (event in events) {
            navigator.onMainThread { carryOut(navigator, event) }
        }
    }

    /** A node is pushed, a block is run with the navigator. */
    private fun carryOut(navigator: Navigator, event: NavAction) {
        when (event) {
            is NavNodeWrapper -> navigator.push(event.node)
            is NavBlock -> event.block(navigator)
        }
    }
}
