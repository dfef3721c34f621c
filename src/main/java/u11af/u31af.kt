package u11af

object u31af {
    /** Kilometres to miles. */
    fun ദ(km: Float): Float = km / 1.609344f
}
