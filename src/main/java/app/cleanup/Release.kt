/*
 * Closes the entry when it is AutoCloseable, then removes it.
 */
package app.cleanup

/** Releases a pending entry: closes it when it can be closed and takes it off [from]. */
fun Any.release(from: MutableList<Any>) {
    (this as? AutoCloseable)?.close()
    // If close throws, the entry stays in from.
    from.remove(this)
}
