/*
 * Shows a placement's single shared ad view in Compose. For each new value of the holder's
 * adInfoState it runs AdRefreshTimerSuspend.
 */
package app.ads

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.max.AdRefreshTimerSuspend
import app.ads.max.NativeAdRegistry
import app.remote.DataRepository
import app.remote.UserRepository
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.koinInject

/** The MREC of [placement], shown under the analytics key [key], reloaded its refresh interval after each impression. */
@Composable
fun AdBanner(placement: AdPlacement, key: String, modifier: Modifier = Modifier) {
    // The registry returns the same holder for a placement every time, so all banners of one
    // placement share one view.
    val holder = NativeAdRegistry.holder(LocalContext.current, placement, koinInject<UserRepository>())
    val config = koinInject<DataRepository>()
    // collectLatest cancels a running timer when a new value arrives, and the effect restarts only
    // when the holder changes.
    LaunchedEffect(holder) { holder.adInfoState.collectLatest { AdRefreshTimerSuspend(placement, config, holder) } }
    // The view is detached from its previous parent first because a View can have only one parent,
    // and adding it again would throw otherwise.
    AndroidView(
        factory = {
            holder.adKeyState.value = key
            // one ad view per placement: take it from the screen that showed it last
            (holder.adView.parent as? ViewGroup)?.removeView(holder.adView)
            holder.adView
        },
        modifier = modifier.fillMaxWidth(),
    )
}
