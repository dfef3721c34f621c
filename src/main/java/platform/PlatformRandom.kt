/*
 * A Random that forwards every draw to the java.util.Random that a subclass supplies as impl.
 */
package platform

import kotlin.random.Random

/** kotlin.random.AbstractPlatformRandom (internal in the stdlib): a Random handing on to a java.util.Random. */
abstract class PlatformRandom : Random() {
    abstract val impl: java.util.Random

    /**
     * Keeps the top bitCount bits. For 8 it yields 0 to 255; for 0 the mask is 0, so the result is
     * 0.
     */
    override fun nextBits(bitCount: Int): Int = (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    override fun nextInt(): Int = impl.nextInt()
    override fun nextInt(until: Int): Int = impl.nextInt(until)
    override fun nextLong(): Long = impl.nextLong()
    override fun nextBoolean(): Boolean = impl.nextBoolean()
    override fun nextDouble(): Double = impl.nextDouble()
    override fun nextFloat(): Float = impl.nextFloat()
    override fun nextBytes(array: ByteArray): ByteArray = array.also { impl.nextBytes(it) }
}
