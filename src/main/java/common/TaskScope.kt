package common

/** kotlinx CoroutineScope. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
