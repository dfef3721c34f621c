package app.compose.enums

/** Static holder of enum helpers. */
object EnumSupport {
    /** hashCode of an enum constant given by its ordinal (Int.hashCode). */
    @JvmStatic
    fun hashOf(ordinal: Int): Int = ordinal.hashCode()
}
