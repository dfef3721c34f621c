package fields

/** Keyboard options of an entry row (Compose's KeyboardOptions). */
typealias InputOptions = androidx.compose.foundation.text.KeyboardOptions
