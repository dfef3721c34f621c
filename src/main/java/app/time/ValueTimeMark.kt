package app.time

import kotlin.time.DurationUnit

/** Monotonic time mark holding a raw nanosecond [reading]. */
@JvmInline
public value class ValueTimeMark internal constructor(private val reading: Long) : TimeMark, Comparable<ValueTimeMark> {

   /* Time passed from this mark until the current clock reading. */
   public fun elapsedNow(): Duration {
      val now = MonotonicClock.read()
      val unit = DurationUnit.NANOSECONDS
      // Long.MAX_VALUE and Long.MIN_VALUE are infinite readings.
      return if (((reading - 1L) or 1L) == Long.MAX_VALUE) -reading.infinityOfSign()
      else saturatingDiff(now, reading, unit)
   }

   /* Sign of the difference between this reading and the other one. */
   override operator fun compareTo(other: ValueTimeMark): Int {
      val unit = DurationUnit.NANOSECONDS
      val otherReading = other.reading
      val diff = if (((otherReading - 1L) or 1L) == Long.MAX_VALUE) {
         // Two equal infinite readings compare as equal rather than giving infinity minus
         // infinity.
         if (reading == otherReading) Duration.ZERO
         else -otherReading.infinityOfSign()
      } else if (((reading - 1L) or 1L) == Long.MAX_VALUE) {
         reading.infinityOfSign()
      } else {
         // Both readings are finite here, so a saturating difference keeps a large gap from
         // overflowing.
         saturatingDiff(reading, otherReading, unit)
      }
      return diff.compareTo(Duration.ZERO)
   }

   override fun toString() =
      "ValueTimeMark(reading=$reading)"
}
