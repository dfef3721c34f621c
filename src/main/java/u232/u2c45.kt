package u232

/** kotlinx CoroutineScope (R8 name). */
typealias u2c45 = kotlinx.coroutines.CoroutineScope
