/*
 * A zero-argument callback whose invoke throws NullPointerException for index 0 and every other
 * index.
 */
package app.rewarded

import functions.Callback
import kotlin.jvm.internal.Lambda

class PlaceholderLambda(
    @JvmField val index: Int
) : Lambda<Any?>(0), Callback {
    override fun invoke(): Any? =
        when (index) {
            0 -> throw NullPointerException()
            else -> throw NullPointerException()
        }
}
