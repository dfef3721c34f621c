/*
 * Each invoke returns the result of one of two calls on size: kind 0 uses the first call, and any
 * other kind uses the second.
 */
package app.ui.compose

class FactoryLambda(private val size: Int, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> u34ba.u3745_2(size)
        else -> u3877.u38ee_2(size)
    }
}
