/*
 * Each instance gets a random UUID, so successive close events compare unequal.
 */
package ads.appopen

import java.util.UUID

data class CloseSplashEvent(val eventId: String = UUID.randomUUID().toString())
