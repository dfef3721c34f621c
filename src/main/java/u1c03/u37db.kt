package u1c03

/** R8 holder of collection functions. */
@Suppress("NonAsciiCharacters")
object u37db {
    /** CollectionsKt.firstOrNull. */
    @JvmStatic
    fun <T> `Ⅷ`(list: List<T>): T? = list.firstOrNull()
}
