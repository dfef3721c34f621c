// Stand-in for Coil's Keyer (Coil is not served here).
package app.cache

import app.image.Game2PatternResult

/** Coil Keyer: the memory-cache key of a request's data. */
interface CacheKeyer {
    fun buildCacheKey(value: Any, options: Game2PatternResult): String?
}
