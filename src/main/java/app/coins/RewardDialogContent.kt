/*
 * Shows the rewarded-ad loader: a spinner with a ✕ button until the reward arrives, then the
 * congratulations panel with OK. loaded and rewarded are collected from the view model's flows.
 * loaded drives the automatic close, and rewarded picks the layout.
 */
package app.coins

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.withdraw.WithdrawViewModel
import com.lorbetix.step.R
import kotlinx.coroutines.CoroutineScope

/**
 * The rewarded-ad loader's content: "Loading ad…" until the ad loaded, which closes the loader
 * ([popBackStack]) unless [isCongratulationsVisible]; then, on the reward, the congratulations
 * with OK ([navUp]). ✕ closes the loader while it waits ([popBackStack]).
 */
@Composable
fun RewardDialogContent(
    isCongratulationsVisible: Boolean,
    navUp: () -> Unit,
    coroutineScope: CoroutineScope,
    popBackStack: () -> Unit,
    viewModel: WithdrawViewModel,
) {
    val loaded by viewModel.loaded.collectAsState()
    val rewarded by viewModel.rewarded.collectAsState()
    // Keyed on loaded, so this runs on entry and again whenever loaded changes. If loaded is
    // already true on entry and the congratulations aren't visible, the loader closes at once.
    LaunchedEffect(loaded) {
        if (loaded && !isCongratulationsVisible) popBackStack()
    }
    Surface {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Only rewarded picks the branch, so the spinner stays up, even after loading, until
            // the reward arrives.
            if (rewarded) {
                CongratulationsContent(Modifier.size(300.dp, 360.dp))
                // OK calls navUp, whereas ✕ and the automatic close call popBackStack.
                Button(onClick = navUp) { Text(stringResource(R.string.text_ok)) }
            } else {
                CircularProgressIndicator()
                Text(stringResource(R.string.text_loading_ad), Modifier.padding(top = 16.dp))
                // ✕ is a literal label, not a string resource, so it is the same in every locale.
                TextButton(onClick = popBackStack) { Text("✕") }
            }
        }
    }
}
