package sharing

/** Orbit's SubscribedCounter as these files use it: its members are called on SubscriptionCounter. */
interface SubscriptionSource

/** Orbit's Subscription (Subscribed / Unsubscribed). */
typealias ScratchRange = org.orbitmvi.orbit.internal.repeatonsubscription.Subscription
