/*
 * Maps a fixed integer index to one step on a Guia navigator. Indices 14, 15 and 20 pop the top
 * entry, 0 to 13 push a fixed node, and any other index throws IllegalArgumentException when
 * invoked, not when constructed.
 */
package app.dialogs

import com.roudikk.guia.core.Navigator
import com.lorbetix.step.ExchangeCoinsDialogNode
import com.lorbetix.step.Game3Node
import com.lorbetix.step.GenderChangeDialogNode
import com.lorbetix.step.NoEnoughStepsDialogNode
import com.lorbetix.step.StageOneRewardedDialogNode
import com.lorbetix.step.StageTwoRewardedDialogNode
import com.lorbetix.step.HeightChangeDialogNode
import com.lorbetix.step.MeasureUnitChangeDialogNode
import com.lorbetix.step.MotionSensorSensitivityChangeDialogNode
import com.lorbetix.step.SignInRewardedDialogNode
import com.lorbetix.step.StepGoalChangeDialogNode
import com.lorbetix.step.StepLengthChangeDialogNode
import com.lorbetix.step.WeightChangeDialogNode
import com.lorbetix.step.WithdrawNode
import com.roudikk.guia.extensions.pop
import com.roudikk.guia.extensions.push

/** Merged navigation lambdas (navigator, index) of the dialog and screen nodes. */
class DialogNavigationLambda(private val navigator: Navigator, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Example: DialogNavigationLambda(navigator, 5).invoke() pushes
        // StageTwoRewardedDialogNode.
        when (index) {
            // Back from the redeem-coupon screen.
            15 -> navigator.pop()
            // Rating dialog: rated high (the Play page is open) or later.
            14 -> navigator.pop()
            // 20: leave game 1 once its exit ad is done
            20 -> navigator.pop()
            // 0 to 13: Home's openers (HomeNode). 0: game 3.
            0 -> navigator.push(Game3Node)
            2 -> navigator.push(ExchangeCoinsDialogNode)
            3 -> navigator.push(NoEnoughStepsDialogNode)
            4 -> navigator.push(StageOneRewardedDialogNode)
            5 -> navigator.push(StageTwoRewardedDialogNode)
            // Out of numeric order, which is harmless because every branch value is distinct.
            1 -> navigator.push(SignInRewardedDialogNode)
            6 -> navigator.push(StepGoalChangeDialogNode)
            7 -> navigator.push(MotionSensorSensitivityChangeDialogNode)
            8 -> navigator.push(WeightChangeDialogNode)
            9 -> navigator.push(HeightChangeDialogNode)
            10 -> navigator.push(GenderChangeDialogNode)
            11 -> navigator.push(StepLengthChangeDialogNode)
            12 -> navigator.push(MeasureUnitChangeDialogNode)
            // A new opener needs an index not yet taken; with a duplicate, the first matching
            // branch wins.
            13 -> navigator.push(WithdrawNode)
            else -> throw IllegalArgumentException("No action $index")
        }
    }
}
