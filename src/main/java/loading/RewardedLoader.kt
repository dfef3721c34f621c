/*
 * Shows the rewarded-ad loading dialog and routes its outcomes to the caller's callbacks.
 */
package loading

import ads.reward.PreferencesStore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.coins.RewardNavigation
import org.koin.compose.koinInject

/**
 * The rewarded-ad loading dialog: waits for the rewarded ad being loaded; [onLoad] once it loaded,
 * [onError] when the load failed. With [isInstantLoad] the loader itself loads and shows the ad and
 * congratulates on the reward ([onEarn]), falling back to [onError] after 20 s; otherwise the caller
 * has asked for the ad and a reward that comes first closes the loader through [onEarn].
 */
@Composable
fun RewardedLoader(
    isInstantLoad: Boolean,
    onError: () -> Unit,
    onEarn: () -> Unit,
    onLoad: () -> Unit,
    rewardedAdHelper: PreferencesStore = koinInject(),
) {
    // Keyed on the helper only, so showAd runs once per helper instance while this stays composed,
    // not on each recomposition. A later change to isInstantLoad does not rerun it.
    remember(rewardedAdHelper) { if (isInstantLoad) rewardedAdHelper.showAd(null) }
    // Maps the navigation outcomes to the callbacks: navUp to onEarn, popBackStack to onLoad, and
    // the error-dialog replacement to onError. The congratulations show only for an instant load.
    RewardNavigation(
        isCongratulationsVisible = isInstantLoad,
        navUp = onEarn,
        popBackStack = onLoad,
        replaceToRewardedErrorDialog = onError,
    )
}
