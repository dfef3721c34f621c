/*
 * Defines the new-user dialog's state, whose first value has story false, and the types of its
 * side effects.
 */
package app.newuser

/** The new-user dialog's state: [story] while its rewarded ad is on its way. */
data class NewUserDialogState(val story: Boolean)

/** The new-user dialog's first state. */
object MaxRevenueParam {
    val cachedStore = NewUserDialogState(story = false)
}

/** The new-user dialog's side effects. */
typealias BinaryAction = Any

/** The reward is credited (or the ad is over): close the dialog. */
object ParamValue
