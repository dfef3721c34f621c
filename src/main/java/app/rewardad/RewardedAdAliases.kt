package app.rewardad

/** The rewarded-ad helper under the name the game-1 view model uses. */
typealias RewardedAdHelper = ads.reward.PreferencesStore
