package u1b99

import okhttp3.OkHttpClient

/** R8 holder of a library lambda. */
@Suppress("ClassName", "NonAsciiCharacters", "ObjectPropertyName")
object u120c {
    /** Coil ImageLoader.Builder.build()'s default call factory: { OkHttpClient() }. */
    @JvmField
    val 㧳: () -> Any = { OkHttpClient() }
}
