package u232

/** A callback posted to the main thread (R8 name of a Function0). */
typealias u164a = () -> Unit
