package app.game1

import app.luckywheel.LuckyWheelData

/**
 * percentage is this prize's share, in percent, of a 0..99 roll.
 */
data class WheelItemWithAward(
    val data: LuckyWheelData,
    val percentage: Int
)
