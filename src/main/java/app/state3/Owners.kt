package app.state3

/** The owner a SingleOwnerState is made for. */
interface Model

/** An owner asking a SingleOwnerState for its value. */
interface SubscriptionSource
