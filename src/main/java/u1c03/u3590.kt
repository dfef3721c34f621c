package u1c03

/** R8 holder of a library constant. */
@Suppress("ClassName", "NonAsciiCharacters", "ObjectPropertyName")
object u3590 {
    /** emptyList(). */
    @JvmField
    val ㇻ: List<Any> = emptyList()
}
