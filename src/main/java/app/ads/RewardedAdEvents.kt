package app.ads

/** What a rewarded ad reports to the screen that asked for it (RewardedAdEffect reacts to each). */
sealed interface RewardedAdEvent

/** The ad failed to load or show. */
data class AdFailed(val message: String?) : RewardedAdEvent

/** No ad is being shown. */
object AdIdle : RewardedAdEvent

/** The user earned the ad's reward. */
object AdRewarded : RewardedAdEvent

/** The screen asks to show the ad. */
object AdShowRequested : RewardedAdEvent

/** The app's rewarded-ad helper (its MAX rewarded ad is [ads.reward.PreferencesStore.rewardedAd]). */
typealias RewardedAdManager = ads.reward.PreferencesStore
