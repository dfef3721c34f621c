/*
 * A single-method callback for float value changes.
 */
package listeners

/** Told each new float value (a slider's or picker's change). */
interface FloatListener {
    /**
     * Called with each new value.
     */
    fun onChange(value: Float)
}
