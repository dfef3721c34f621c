/*
 * Exposes kotlinx-datetime's three DateTimeUnit serializers as static fields, one per holder
 * object: day-based, month-based and time-based units. Each field is the library's singleton
 * serializer, typed as a star-projected KSerializer, so callers must cast it before use.
 */
package types

import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer
import kotlinx.serialization.KSerializer

/** kotlinx-datetime's serializer of DateTimeUnit.DayBased. */
object BinaryActionType {
    @JvmField
    val value: KSerializer<*> = DayBasedDateTimeUnitSerializer
}

/** kotlinx-datetime's serializer of DateTimeUnit.MonthBased. */
object SubscriptionSourceType {
    @JvmField
    val value: KSerializer<*> = MonthBasedDateTimeUnitSerializer
}

/** kotlinx-datetime's serializer of DateTimeUnit.TimeBased. */
object ScratchRangeType {
    @JvmField
    val value: KSerializer<*> = TimeBasedDateTimeUnitSerializer
}
