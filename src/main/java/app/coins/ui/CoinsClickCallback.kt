/*
 * Turns a click into logging, an ad launch or a new-user dialog update, and which one depends on
 * the constructor that built the object. Each constructor records a variant and stores its four
 * arguments in shared untyped fields, and perform casts them back according to that variant.
 * Variants 0 and 1 launch an ad with an AdResultLambda tagged 1, 2 or 3, and any Throwable from
 * that goes to CoroutineHelper.logError instead of propagating.
 */
package app.coins.ui

import app.proxy.CoroutineHelper
import callbacks.AdResultLambda
import coins.CoinsUi
import controller.CoinsController
import functions.Callback
import kotlin.jvm.internal.Lambda
import app.welvevan.AdManager
import onboarding.CloseAction
import onboarding.NewUserState
import onboarding.NewUserUiState
import prefs.FlagStore

/**
 * Click handler for the coin buttons and the new-user dialog; the variant
 * chosen by the constructor decides what a click does.
 */
class CoinsClickCallback : Lambda<Any?>, Callback {
    val variant: Int
    /**
     * For variants 0 and 1 this holds the name used in event keys, and for variant 2 it holds the
     * NewUserState; adManager and callback are reused in the same way for FlagStore and
     * CloseAction.
     */
    val type: Any?
    val coinTheme: Boolean
    val adManager: Any?
    val callback: Any?

    constructor(type: String, coinTheme: Boolean, adManager: AdManager, callback: CoinsController) : super(0) {
        variant = 0
        this.type = type
        this.coinTheme = coinTheme
        this.adManager = adManager
        this.callback = callback
    }

    /**
     * The argument types match the first constructor but come in a different order, and that order
     * alone selects variant 1.
     */
    constructor(coinTheme: Boolean, adManager: AdManager, type: String, callback: CoinsController) : super(0) {
        variant = 1
        this.coinTheme = coinTheme
        this.adManager = adManager
        this.type = type
        this.callback = callback
    }

    constructor(coinTheme: Boolean, state: NewUserState, store: FlagStore, close: CloseAction) : super(0) {
        variant = 2
        this.coinTheme = coinTheme
        this.type = state
        this.adManager = store
        this.callback = close
    }

    override fun invoke(): Any? {
        when (variant) {
            0 -> perform()
            1 -> perform()
            else -> perform()
        }
        return Unit
    }

    fun perform() {
        val index = variant
        val enabled = coinTheme
        val third = callback
        val second = adManager
        val first = type
        when (index) {
            // The click is logged before the try, so the event is recorded even if launchAd
            // throws. coinTheme only picks result tag 1 or 2; for example, the name gold produces
            // the key click_gold_coins.
            0 -> {
                val name = first as String
                CoinsUi.logEvent("click_${name}_my_coins")
                val manager = second as AdManager
                val controller = third as CoinsController
                try {
                    if (enabled) {
                        AdManager.launchAd(manager, "click_${name}_coins", null, AdResultLambda(controller, 1), 2)
                    } else {
                        AdManager.launchAd(manager, "click_${name}_coins", null, AdResultLambda(controller, 2), 2)
                    }
                } catch (t: Throwable) {
                    CoroutineHelper.logError(t)
                }
            }
            // Variant 1 does nothing when coinTheme is false, and it logs only after launchAd
            // returns, so a throw skips the log.
            1 -> if (enabled) {
                val manager = second as AdManager
                val name = first as String
                val controller = third as CoinsController
                try {
                    AdManager.launchAd(manager, "click_${name}_coins", null, AdResultLambda(controller, 3), 2)
                    CoinsUi.logEvent("click_${name}_my_coins")
                } catch (t: Throwable) {
                    CoroutineHelper.logError(t)
                }
            }
            else -> if (enabled) {
                val state = first as NewUserState
                app.jvm.u4ab.ޒ(state, NewUserUiState(true, null))
                FlagStore.setFlag(second as FlagStore, "newuser_first", false, 2)
                CoinsUi.logEvent("click_dialog_newuser_first_button")
            } else {
                (third as Callback).invoke()
            }
        }
    }
}
