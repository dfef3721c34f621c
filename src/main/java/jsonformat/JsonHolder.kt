package jsonformat

import kotlinx.serialization.json.Json

/** The Json that Remote Config values are decoded with. */
object JsonHolder {
    /** kotlinx Json that skips keys the config classes don't declare. */
    val json: Json = Json { ignoreUnknownKeys = true }
}
