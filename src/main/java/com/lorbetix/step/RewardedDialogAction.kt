/*
 * Pushes a RewardedDialogNode onto the navigator, building its args from the three values passed
 * to invoke.
 */
package com.lorbetix.step

import com.roudikk.guia.extensions.push

class RewardedDialogAction(val navigator: com.roudikk.guia.core.Navigator) :
    Function3<String, Int, Int, Unit> {
    /**
     * The parameter named count fills coins and the parameter named tab fills times, so callers
     * must pass values in that order.
     */
    override fun invoke(from: String, count: Int, tab: Int) {
        navigator.push(
            RewardedDialogNode(
                rewardedDialogArgs = RewardedDialogNode.RewardedDialogArgs(
                    from = from,
                    coins = count,
                    times = tab
                )
            )
        )
    }
}
