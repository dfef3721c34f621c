package reward

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.Analytics
import com.lorbetix.step.R
import game.GameADT

/** The "no plays left" dialog of [gameADT]; OK closes it. */
@Composable
fun BinaryAction(gameADT: GameADT, hideGameNoRemainingTimeDialogLambda: () -> Unit) {
    LaunchedEffect(gameADT) { Analytics.logEvent("${gameADT.kind}_no_time") }
    Column(
        Modifier.background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(R.drawable.img_bigmoji_sad), contentDescription = null)
        Text(stringResource(R.string.game_no_remaining_title))
        Text(stringResource(R.string.game_no_remaining_tips), Modifier.padding(vertical = 12.dp))
        Button(onClick = hideGameNoRemainingTimeDialogLambda) { Text(stringResource(R.string.text_ok)) }
    }
}
