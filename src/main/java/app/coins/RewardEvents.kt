package app.coins

import kotlinx.coroutines.flow.MutableSharedFlow

/** Emits once each time RewardedAdEffect grants a rewarded ad's reward. */
val rewardEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
