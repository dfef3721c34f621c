/*
 * Adapts untyped callbacks to WithdrawScreen inside a given Composer. Because of the casts,
 * openCoupon must accept one argument and openCash three, or the call fails when a redeem is
 * opened.
 */
package com.lorbetix.step.ui.screen.withdraw

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * WithdrawScreen as MultiTargetLambda calls it (explicit Composer): a redeemed coupon goes to
 * [openCoupon], redeemed cash to [openCash] with [coins] and the modifier; back and "not enough
 * coins" do nothing here.
 */
@Suppress("UNCHECKED_CAST")
fun WithdrawScreen(coins: Int, openCoupon: Function1<*, *>, openCash: Function3<*, *, *, *>, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
    runtime.composeIn(composer) {
        WithdrawScreen(
            navUp = {},
            openRedeemedCoupon = { (openCoupon as (Any?) -> Any?)(it) },
            openRedeemedCash = { (openCash as (Any?, Any?, Any?) -> Any?)(it, coins, modifier) },
            openNoEnoughCoinsDialog = {},
        )
    }
