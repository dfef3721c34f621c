package app.game1

import app.luckywheel.LuckyWheelData

/**
 * percentage is the upper bound that a 0..99 roll is compared against.
 */
data class WheelItemWithAward(
    val data: LuckyWheelData,
    val percentage: Int
)
