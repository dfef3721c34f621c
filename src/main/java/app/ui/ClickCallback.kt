/*
 * The callback's return value is dropped, so any () -> Any? can serve as a click handler.
 */
package app.ui

/** A click handler that runs [callback] (kind picks the merged lambda's body; every kind calls it). */
class ClickCallback(val kind: Int, val callback: () -> Any?) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
