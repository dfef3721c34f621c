package json

import kotlinx.serialization.json.Json

/** Holder of the app's kotlinx Json instance. */
object JsonParser {
    /** kotlinx Json that skips keys the app's config classes don't declare. */
    val instance: Json = Json { ignoreUnknownKeys = true }
}
