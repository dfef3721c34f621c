package buffers

/** A growable buffer of [capacity] entries starting at [size]. */
class Buffer(capacity: Int, var size: Int) {
    val values = arrayOfNulls<Any>(capacity)
}

/** One slot of a slot table. */
class Slot
