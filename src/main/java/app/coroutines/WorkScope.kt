package app.coroutines

/** kotlinx CoroutineScope. */
typealias WorkScope = kotlinx.coroutines.CoroutineScope
