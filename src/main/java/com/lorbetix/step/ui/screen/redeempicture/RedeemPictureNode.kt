/*
 * Shows the coin balance against the picture price, then a two-column grid of the redeemable
 * pictures. TaskViewModel from Koin supplies the state and the side effects. refresh runs when the
 * view model first enters composition. Side effects go to handleRedeemResult with the navigator. A
 * tap on any picture goes to OnRedeemedReference with that picture's data. Each cell draws the
 * picture cropped to a 3:4 box, and RedeemPictureContent wraps it according to its unlock flag.
 */
package com.lorbetix.step.ui.screen.redeempicture

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.effect.OnRedeemedReference
import app.effect.RedeemPictureContent
import app.effect.TaskViewModel
import app.effect.handleRedeemResult
import app.effect.refresh
import com.lorbetix.step.R
import com.lorbetix.step.ScreenDestinationNode
import com.roudikk.guia.extensions.pop
import kotlinx.parcelize.Parcelize
import navigation.Navigator
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/** Redeem picture (organic users): eight pictures, each unlocked for coins after a rewarded ad. */
@Parcelize
object RedeemPictureNode : ScreenDestinationNode() {
    @Composable
    override fun renderContent(navigator: Navigator) {
        val viewModel: TaskViewModel = koinViewModel()
        // Keyed on the view model, so refresh reruns only when a different view model instance
        // arrives, not on every recomposition.
        LaunchedEffect(viewModel) { viewModel.refresh() }
        viewModel.collectSideEffect { handleRedeemResult(navigator, it) }
        val state by viewModel.collectAsState()
        // Built on each recomposition around the same view model; one handler serves every cell.
        val onRedeemed = OnRedeemedReference(viewModel)
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The back arrow pops this screen off the navigator.
                IconButton(onClick = { navigator.pop() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                Text(stringResource(R.string.text_reward), fontSize = 20.sp)
            }
            // A null balance prints as 0, so the label reads "0 / price" until the balance is
            // known.
            Text("${state.coinBalance ?: 0} / ${state.picturePriceByCoins}", Modifier.padding(horizontal = 16.dp))
            LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.padding(8.dp)) {
                items(state.redeemPictures.list) { data ->
                    Box(
                        Modifier.padding(6.dp).aspectRatio(0.75f).testTag("picture_${data.id}")
                            .clickable { onRedeemed(data) },
                    ) {
                        // Every cell stays clickable whether locked or not; what a tap does is
                        // decided by OnRedeemedReference.
                        RedeemPictureContent(unlock = data.unlock) {
                            Image(
                                painterResource(data.drawableRes),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
            }
        }
    }
}
