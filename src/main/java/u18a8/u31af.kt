package u18a8

/** R8 holder of geometry Size's packed-value getters. */
@Suppress("FunctionName", "NonAsciiCharacters", "ClassName")
object u31af {
    /** Size.width of a packed Size. */
    fun ᕹ(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /** Size.height of a packed Size. */
    fun ཙ(packed: Long): Float = Float.fromBits(packed.toInt())
}
