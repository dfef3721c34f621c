/*
 * Passes each float reported through FloatListener straight to a RewardedDialogOpener.
 */
package app.coins.ui

import actions.RewardedDialogOpener
import listeners.FloatListener

/**
 * Forwards float changes to a Kotlin callback.
 */
class FloatCallbackAdapter(
    val switchIndex: Int,
    val callback: RewardedDialogOpener,
) : FloatListener {
    override fun onChange(value: Float) {
        // Both branches do the same thing, so any switchIndex forwards the value unchanged.
        when (switchIndex) {
            0 -> {
                callback.invoke(value)
                return
            }
            else -> {
                callback.invoke(value)
                return
            }
        }
    }
}
