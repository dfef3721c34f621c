package mathutil

import app.math.roundTo as roundToPlaces

/** This value rounded half up to [decimals] decimal places (app.math.roundTo). */
fun Float.roundTo(decimals: Int): Float = roundToPlaces(decimals)
