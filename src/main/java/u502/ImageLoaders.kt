/*
 * Builds a Coil ImageLoader in three steps. u31af collects the application context, the default
 * request options and whether network cache headers are respected. u5dd turns untyped component
 * lists into a ComponentRegistry. u3abc feeds the defaults, the registry and three lazily supplied
 * pieces into Coil's public builder. u403 builds the memory or disk cache when it is invoked, and
 * u3abc reads each Lazy only when Coil asks for that piece. Crossfade must be set before ཙ is
 * passed to u3abc, because u3abc reads the defaults at that point.
 */
package u502

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.Decoder
import coil.disk.DiskCache
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.map.Mapper
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import coil.transition.CrossfadeTransition
import coil.transition.Transition
import okhttp3.Call

// Coil's ImageLoader.Builder and its build(), as R8 inlined them into app/di2/SystemServiceFactory.

/** Coil ImageLoader.Builder's state: application context, request defaults, components, options. */
@Suppress("ClassName", "NonAsciiCharacters", "PropertyName")
class u31af(context: Context) {
    /** ImageLoader.Builder.applicationContext. */
    val 㬌: Context = context.applicationContext
    /** ImageLoader.Builder.defaults. */
    var ཙ: DefaultRequestOptions = DefaultRequestOptions()
    /** ImageLoader.Builder.componentRegistry. */
    var 㹒: ComponentRegistry? = null
    /** ImageLoader.Builder's options: whether network cache headers are respected. */
    var ᕹ: Boolean = true

    /** ImageLoader.Builder.crossfade(durationMillis). */
    fun 㬌(durationMillis: Int) {
        // A positive duration gives a crossfade of that length. Zero or a negative value turns
        // transitions off, so 0 picks Transition.Factory.NONE.
        val factory = if (durationMillis > 0) CrossfadeTransition.Factory(durationMillis) else Transition.Factory.NONE
        // copy swaps only the transition factory and keeps every other default.
        ཙ = ཙ.copy(transitionFactory = factory)
    }
}

/** The lazily built caches of ImageLoader.Builder.build(): kind 0 the memory cache, otherwise the disk cache. */
@Suppress("ClassName")
class u403(val builder: u31af, val kind: Int) : () -> Any {
    /**
     * Any kind other than 0 yields the disk cache, so 1 and 7 both build it.
     */
    override fun invoke(): Any = when (kind) {
        // The memory cache is sized by Coil's defaults for the application context.
        0 -> MemoryCache.Builder(builder.㬌).build()
        else -> DiskCache.Builder().directory(builder.㬌.cacheDir.resolve("image_cache")).build()
    }
}

/** ComponentRegistry(interceptors, mappers, keyers, fetcher factories, decoder factories), through its public Builder. */
@Suppress("UNCHECKED_CAST")
fun u5dd(interceptors: List<Any>, mappers: List<Any>, keyers: List<Any>, fetchers: List<Any>, decoders: List<Any>): ComponentRegistry =
    ComponentRegistry.Builder().apply {
        // Each entry must already have the expected type, or the cast throws ClassCastException
        // while the registry is being built.
        interceptors.forEach { add(it as Interceptor) }
        // Mappers, keyers and fetcher factories arrive as Pair(component, Class), so each one is
        // registered for its input type; an entry that is not a Pair fails the cast.
        mappers.forEach { val (m, c) = it as Pair<Mapper<Any, *>, Class<Any>>; add(m, c) }
        keyers.forEach { val (k, c) = it as Pair<Keyer<Any>, Class<Any>>; add(k, c) }
        fetchers.forEach { val (f, c) = it as Pair<Fetcher.Factory<Any>, Class<Any>>; add(f, c) }
        // Decoder factories are added in list order.
        decoders.forEach { add(it as Decoder.Factory) }
    }.build()

/** RealImageLoader(context, defaults, memory cache, disk cache, call factory, components, options), through the public Builder. */
fun u3abc(
    context: Context,
    defaults: DefaultRequestOptions,
    memoryCache: Lazy<Any?>,
    diskCache: Lazy<Any?>,
    callFactory: Lazy<Any?>,
    components: ComponentRegistry,
    respectCacheHeaders: Boolean,
): ImageLoader = ImageLoader.Builder(context)
    .transitionFactory(defaults.transitionFactory)
    .allowHardware(defaults.allowHardware)
    .memoryCachePolicy(defaults.memoryCachePolicy)
    .diskCachePolicy(defaults.diskCachePolicy)
    .networkCachePolicy(defaults.networkCachePolicy)
    .memoryCache { memoryCache.value as MemoryCache? }
    .diskCache { diskCache.value as DiskCache? }
    .callFactory { callFactory.value as Call.Factory }
    .components(components)
    .respectCacheHeaders(respectCacheHeaders)
    .build()
