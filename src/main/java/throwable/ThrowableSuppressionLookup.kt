/*
 * Finds Throwable.addSuppressed by reflection once, when the companion is first initialized, and
 * keeps the Method in a static field for callers; the field is null if no matching public method
 * exists.
 */
package throwable

import java.lang.reflect.Method

abstract class ThrowableSuppressionLookup {
    companion object {
        // Throwable.addSuppressed(Throwable), or null when it is not found
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods

            var addSuppressed: Method? = null
            for (method in methods) {
                if (method.name == "addSuppressed") {
                    val parameters = method.parameterTypes
                    // A match needs both the name and exactly one Throwable parameter, so other
                    // overloads are passed over; the first match ends the loop.
                    if (parameters.size == 1 && parameters[0] == Throwable::class.java) {
                        addSuppressed = method
                        break
                    }
                }
            }
            addSuppressedMethod = addSuppressed

            // getSuppressed is looked up as well, but the result is not kept
            var getSuppressed: Method? = null
            for (method in methods) {
                if (method.name == "getSuppressed") {
                    getSuppressed = method
                    break
                }
            }
        }
    }
}
