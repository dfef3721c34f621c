package u1c03

/** R8 holder of collection functions. */
@Suppress("NonAsciiCharacters")
object ue46 {
    /** CollectionsKt.last. */
    @JvmStatic
    fun <T> Ⱓ(list: List<T>): T = list.last()
}
