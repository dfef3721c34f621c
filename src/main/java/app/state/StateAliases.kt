package app.state

// Invented names of Compose types used by the decompiled sources.

typealias ValueState = androidx.compose.runtime.State<Any?>
typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
