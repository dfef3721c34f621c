// Stand-in for Coil's Keyer under the R8 member name the first commit implements (buildCacheKey), which the real interface lacks.
package app.cache

import app.image.Game2PatternResult

/** Coil Keyer: the memory-cache key of a request's data. */
interface CacheKeyer {
    fun buildCacheKey(value: Any, options: Game2PatternResult): String?
}
