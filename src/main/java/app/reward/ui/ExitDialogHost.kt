/*
 * Shows a game's out-of-time image dialog and holds a shared flow that FlowEmitCallback emits to
 * before running its callback.
 */
package app.reward.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reward.ui.ExitDialogFinish as DispatchLambda
import app.common.Analytics
import app.games.Game2Kind
import app.ui.LayoutType
import com.lorbetix.step.R
import kotlinx.coroutines.flow.MutableSharedFlow

object ExitDialogHost {

    @Composable
    fun showExitDialog(gameADT: Game2Kind, navUp: () -> Unit) {
        // The scope survives recompositions and is cancelled when this dialog leaves the
        // composition.
        val scope = rememberCoroutineScope()
        // One finish object serves as all three callbacks, so each of them runs the same action.
        val finish = DispatchLambda(22, scope, navUp)
        val title = stringResource(R.string.text_ok)

        // The analytics key is the game's kind followed by "_no_time".
        Analytics.ImageDialog(finish, finish, finish, title, painterResource(R.drawable.img_bigmoji_sad), LayoutType.Dialog, "${gameADT.kind}_no_time") {
            // the title and the tips (the content lambda of app/ui/ComposeContentLambda.kt, left out)
            Text(stringResource(R.string.game_no_remaining_title), Modifier.padding(horizontal = 20.dp), fontSize = 20.sp)
            Text(stringResource(R.string.game_no_remaining_tips), Modifier.padding(20.dp, 14.dp), fontSize = 15.sp)
        }
    }
    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value, and
     * the value is dropped when there are none.
     */
    val exitFlow = MutableSharedFlow<Unit>()

}
