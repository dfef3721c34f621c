/*
 * Serves random values from ThreadLocalRandom.current(), looked up anew on each access, so each
 * calling thread uses its own generator.
 */
package app.random

import platform.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandom() {
    override val impl: Random get() = ThreadLocalRandom.current()
    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)
}
