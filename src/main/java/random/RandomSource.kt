/*
 * Holds one java.util.Random shared by all callers, created once when the object first loads.
 */
package random

/** Kotlin's default Random, reached as its platform java.util.Random (getImpl). */
object RandomSource {
    val defaultRandom: PlatformRandom = PlatformRandom(java.util.Random())
}

/** Kotlin's PlatformRandom: a Random backed by a java.util.Random. */
class PlatformRandom(private val impl: java.util.Random) {
    fun getImpl(): java.util.Random = impl
}
