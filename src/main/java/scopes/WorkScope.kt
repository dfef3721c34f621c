package scopes

/** kotlinx CoroutineScope. */
typealias WorkScope = kotlinx.coroutines.CoroutineScope
