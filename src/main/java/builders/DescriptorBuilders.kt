package builders

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.element

/** The element lists of kotlinx-datetime's DateTimeUnit serial descriptors. */
object DescriptorBuilders {
    /** DateTimeUnit.DayBased: its days. */
    @JvmField
    val dayBased: ClassSerialDescriptorBuilder.() -> Unit = { element<Int>("days") }

    /** DateTimeUnit.MonthBased: its months. */
    @JvmField
    val monthBased: ClassSerialDescriptorBuilder.() -> Unit = { element<Int>("months") }

    /** DateTimeUnit.TimeBased: its nanoseconds. */
    @JvmField
    val timeBased: ClassSerialDescriptorBuilder.() -> Unit = { element<Long>("nanoseconds") }
}
