/*
 * Maps an integer code to a value-producing function: invoke switches on orderCode and either
 * throws, returns null, builds a fresh object, returns a serial descriptor, returns
 * class-hierarchy info for the date-time unit types, or returns the started Koin application or
 * its registry cache. The descriptor and buildUnitInfo helpers branch on the same code, so each
 * code only reaches its intended branch when invoke routes to them. The companion presets are the
 * usual entry points.
 */
package app.nav

import app.notification.state.ScratchMath
import builders.DescriptorBuilders
import app.steps.ComposerEmpty
import kotlinx.serialization.descriptors.SerialDescriptor as ScratchUtils
import disposal.Disposable
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer as FallbackHandle
import kotlinx.datetime.serializers.UtcOffsetSerializer as Game2PlayContinuation
import kotlinx.datetime.serializers.InstantIso8601Serializer as OffsetHandle
import kotlinx.datetime.serializers.LocalDateIso8601Serializer as ServiceHandle
import kotlinx.datetime.serializers.TimeZoneSerializer as ZoneHandle
import java.util.UUID
import org.koin.core.logger.Level
import range.ScratchRange
import serial.ScratchNode
import types.BinaryActionType
import types.ScratchRangeType
import types.SubscriptionSourceType
import kotlinx.datetime.DateTimeUnit.DayBased as Composer
import kotlinx.datetime.DateTimeUnit.TimeBased as Game2ClickResult
import kotlinx.datetime.DateTimeUnit as Game2Reward
import kotlinx.datetime.DateTimeUnit.MonthBased as MaxRevenueParam
import kotlinx.datetime.DateTimeUnit.DateBased as SubscriptionSource

class ProviderKind(
    val orderCode: Int
)  : () -> Any? {


    /**
     * Codes 9–11 build named descriptors with no element descriptors. Codes 13–16 reuse the
     * kotlinx-datetime serializers' own descriptors. Every other code, including 17 (the only
     * other code invoke sends here), lands on the LocalDateTime ISO serializer's descriptor.
     */
    fun descriptor(): ScratchUtils {
        return when (orderCode) {
            9 -> ScratchMath.describe("DayBased", emptyArray<ScratchUtils>(), DescriptorBuilders.dayBased)
            10 -> ScratchMath.describe("MonthBased", emptyArray<ScratchUtils>(), DescriptorBuilders.monthBased)
            11 -> ScratchMath.describe("TimeBased", emptyArray<ScratchUtils>(), DescriptorBuilders.timeBased)
            13 -> ServiceHandle.descriptor
            14 -> OffsetHandle.descriptor
            15 -> Game2PlayContinuation.descriptor
            16 -> ZoneHandle.descriptor
            else -> FallbackHandle.descriptor
        }
    }
    /**
     * Codes 0 and 2 throw IllegalStateException through error, so reading those providers outside
     * their host fails at once. Code 5 yields a new random UUID string on each call.
     */
    override operator fun invoke(): Any? {
        return when (orderCode) {
            0 -> error("Must be used inside a navigation node contained in a NavContainer")
            1 -> ScratchRange()
            2 -> error("Must be called inside a Composable hosted in a navigation node.")
            3 -> null
            4 -> null
            5 -> UUID.randomUUID().toString()
            6 -> null
            // Codes 7 and 8 share buildUnitInfo, which branches on orderCode again to pick the
            // hierarchy.
            7 -> buildUnitInfo()
            8 -> buildUnitInfo()
            9 -> descriptor()
            10 -> descriptor()
            11 -> descriptor()
            12 -> Disposable()
            13 -> descriptor()
            14 -> descriptor()
            15 -> descriptor()
            16 -> descriptor()
            17 -> descriptor()
            // Both Koin branches throw if ComposerEmpty.koinApplication is null. They also log the
            // INFO warning on every call, not once. Code 18 returns the application itself. Code
            // 19 and any unlisted code return its registry cache.
            18 -> {
                val koinApplication = ComposerEmpty.koinApplication
                    ?: error("KoinApplication has not been started")
                koinApplication.logger.log(
                    Level.INFO,
                    "[Warning] - No Koin context defined in Compose, fallback to default Koin context.\n" +
                            "Use KoinContext(), KoinAndroidContext() or KoinApplication() to setup or create Koin context with Compose and avoid such message."
                )
                koinApplication
            }
            else -> {
                val koinApplication = ComposerEmpty.koinApplication
                    ?: error("KoinApplication has not been started")
                koinApplication.logger.log(
                    Level.INFO,
                    "[Warning] - No Koin context defined in Compose, fallback to default Koin context.\n" +
                            "Use KoinContext(), KoinAndroidContext() or KoinApplication() to setup or create Koin context with Compose and avoid such message."
                )
                koinApplication.registry.cache
            }
        }
    }

    /**
     * The subclass array and the value array are index-aligned, so the subclass at index i pairs
     * with the value at index i. Code 7 describes DateBased with DayBased and MonthBased. Any
     * other code describes DateTimeUnit with those two plus TimeBased.
     */
    fun buildUnitInfo(): ScratchNode {
        return when (orderCode) {
            7 -> ScratchNode (
                "kotlinx.datetime.DateTimeUnit.DateBased",
                SubscriptionSource::class,
                arrayOf(
                    Composer::class,
                    MaxRevenueParam::class
                ),
                arrayOf(BinaryActionType.value, SubscriptionSourceType.value)
            )
            else ->
                ScratchNode (
                    "kotlinx.datetime.DateTimeUnit",
                    Game2Reward::class,
                    arrayOf(
                        Composer::class,
                        MaxRevenueParam::class,
                        Game2ClickResult::class
                    ),
                    arrayOf(
                        BinaryActionType.value,
                        SubscriptionSourceType.value,
                        ScratchRangeType.value
                    )
                )
        }
    }
    /**
     * Each preset fixes one code. There is no preset for 12, so the Disposable branch is reached
     * only by constructing ProviderKind(12) directly.
     */
    companion object {
        @JvmField val navContainerRequired = ProviderKind(0)
        @JvmField val navController = ProviderKind(1)
        @JvmField val composableHostRequired = ProviderKind(2)
        @JvmField val emptyThree = ProviderKind(3)
        @JvmField val emptyFour = ProviderKind(4)
        @JvmField val uuidString = ProviderKind(5)
        @JvmField val emptySix = ProviderKind(6)
        @JvmField val dateBasedUnit = ProviderKind(7)
        @JvmField val dateUnit = ProviderKind(8)
        @JvmField val dayBased = ProviderKind(9)
        @JvmField val monthBased = ProviderKind(10)
        @JvmField val timeBased = ProviderKind(11)
        @JvmField val localDateType = ProviderKind(13)
        @JvmField val instantType = ProviderKind(14)
        @JvmField val offsetType = ProviderKind(15)
        @JvmField val zoneType = ProviderKind(16)
        @JvmField val clockType = ProviderKind(17)
        @JvmField val koinFallback = ProviderKind(18)
        @JvmField val defaultFallback = ProviderKind(19)
    }
}
