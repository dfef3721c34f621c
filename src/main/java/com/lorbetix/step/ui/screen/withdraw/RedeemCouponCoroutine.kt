/*
 * Coroutine bodies for the withdraw flow: one shows a rewarded ad, waits for it to end and then
 * runs the coupon redeem action. The other only posts the not-enough-coins side effect through an
 * orbit syntax.
 */
package com.lorbetix.step.ui.screen.withdraw

import ads.reward.Game2Flows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** Shows a rewarded ad for [source], then opens the redeem screen of [prize] (a coupon). */
internal class RedeemCouponCoroutine(
    private val viewModel: WithdrawViewModel,
    private val source: String,
    private val prize: RedeemedPrize,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.rewardedAdHelper.show(source = source)
        // Suspends until adFinished emits once, so redeeming never starts before the ad reports it
        // is done.
        Game2Flows.adFinished.first()
        // The prize must be a Coupon; any other prize fails this cast.
        RedeemCouponAction(viewModel, prize as RedeemedPrize.Coupon).invoke(Unit)
    }
}

/** Posts "not enough coins" to the withdraw screen. */
internal class RefreshWalletCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (org.orbitmvi.orbit.syntax.simple.SimpleSyntax<WithdrawContract.UiState, WithdrawSideEffect>) -> Unit {
    override suspend fun invoke(syntax: org.orbitmvi.orbit.syntax.simple.SimpleSyntax<WithdrawContract.UiState, WithdrawSideEffect>) {
        syntax.postSideEffect(WithdrawSideEffect.NoEnoughCoins)
    }
}
