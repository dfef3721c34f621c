package recompose

/** A state two composables share: which of two slots shows (Compose's MutableState<Boolean>). */
typealias SharedState = androidx.compose.runtime.MutableState<Boolean>
