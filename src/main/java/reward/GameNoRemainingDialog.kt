package reward

import androidx.compose.runtime.Composable
import app.reward.ui.ExitDialogHost
import game.GameADT

/** The "no plays left" dialog of [gameADT] (ExitDialogHost.showExitDialog); OK closes it. */
@Composable
fun BinaryAction(gameADT: GameADT, hideGameNoRemainingTimeDialogLambda: () -> Unit) =
    ExitDialogHost.showExitDialog(gameADT, hideGameNoRemainingTimeDialogLambda)
