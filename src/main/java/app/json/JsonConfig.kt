package app.json

import kotlinx.serialization.json.Json

/** The Json instance the app decodes Remote Config values with. */
object JsonConfig {
    /** kotlinx Json that skips keys the app's config classes don't declare. */
    val parser: Json = Json { ignoreUnknownKeys = true }
}
