/*
 * Turns a finished game's coin amount into a pushed reward dialog. Its args carry the game, the
 * coins, and that game's award multiplier from remote config.
 */
package app.dialogs

import app.remote.DataRepository
import com.lorbetix.step.GameRewardedArgs
import com.lorbetix.step.GameRewardedDialogNode
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.push
import game.GameADT

/**
 * Merged game lambdas (navigator, index): a finished play opens the reward dialog with its
 * [coins] and the game's multiplier. 0: game 2, 1: game 3.
 */
class GameRewardedLambda(private val navigator: Navigator, private val index: Int) : (Int, () -> Unit, () -> Unit) -> Unit {
    override fun invoke(coins: Int, onMultiplied: () -> Unit, onClosed: () -> Unit) {
        // Created on each call, so the multiplier is read when the dialog opens. Example: index 1
        // with 50 coins and award_multiplier 3 pushes Game3 with 50 and 3.
        val config = DataRepository()
        when (index) {
            0 -> navigator.push(GameRewardedDialogNode(GameRewardedArgs(GameADT.Game2, coins, config.game2Config().award_multiplier)))
            1 -> navigator.push(GameRewardedDialogNode(GameRewardedArgs(GameADT.Game3, coins, config.game3().award_multiplier)))
            else -> throw IllegalArgumentException("No action $index")
        }
    }
}
