package middleware

import app.settings2.RealSettings
import sharing.SubscriptionCounter

/** Orbit's ContainerContext: what an intent block can reach in its container. */
class MiddlewareContext(
    val settings: RealSettings,
    val getState: () -> Any?,
    val dispatch: suspend (Any?) -> Unit,
    val getDispatcher: suspend ((Any?) -> Any?) -> Unit,
    val subscriptionCounter: SubscriptionCounter,
)
