/*
 * Hands out default values for a fixed set of kinds, with one shared factory instance per kind
 * held in the companion. Each call to invoke evaluates the chosen case again. Some kinds build a
 * fresh object every call (UUID text, holder list, entry, shapes, state holder, path measure),
 * some return shared objects, several return null, and kinds past the listed cases return Unit.
 * Kind 0 looks up three private InputMethodManager fields by reflection and wraps them in a
 * cleaner, or returns FailedInitialization when a field is absent.
 */
package app.backnav

import android.graphics.PathMeasure
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import clock.ChoreographerFrameClock
import clock.FallbackFrameClock
import defaults.DefaultEntry
import functions.Callback
import graphics.PackedColor
import graphics.PlatformPathMeasure
import holders.DefaultHolder
import holders.HolderList
import kotlin.jvm.internal.Lambda
import material.ColorPalettes
import material.DefaultOverlay
import material.DefaultStyle
import material.Shapes
import material.Typography
import random.RandomSource
import saveable.SaveableStateHolder
import shape.CornerShapes
import text.TextDefaults
import theme.DefaultTheme
import values.IntValue
import java.util.LinkedHashMap
import java.util.UUID

/** Supplies a default value; [kind] selects which one. */
class DefaultValueFactory(
    val kind: Int,
) : Lambda<Any?>(0), Callback {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The reflection runs again on every call. Only NoSuchFieldException is caught, so
                // any other reflection failure reaches the caller.
                val cleaner: Cleaner = try {
                    val mServedView = InputMethodManager::class.java.getDeclaredField("mServedView").also {
                        it.isAccessible = true
                    }
                    val mNextServedView = InputMethodManager::class.java.getDeclaredField("mNextServedView").also {
                        it.isAccessible = true
                    }
                    val mH = InputMethodManager::class.java.getDeclaredField("mH").also {
                        it.isAccessible = true
                    }
                    // The fields are passed in the order mH, mServedView, mNextServedView, which
                    // differs from the order of the lookups.
                    ValidCleaner(mH, mServedView, mNextServedView)
                } catch (e: NoSuchFieldException) {
                    FailedInitialization
                }
                return cleaner
            }
            // Returns a new random UUID string on every call.
            1 -> return UUID.randomUUID().toString()
            2 -> return null
            3 -> return null
            // nextInt(2147418112) yields 0 through 2147418111, so after adding 65536 the result
            // runs from 65536 to 2147483647.
            4 -> return RandomSource.defaultRandom.getImpl().nextInt(2147418112) + 65536
            5 -> return null
            6 -> return DefaultHolder
            7 -> return HolderList()
            8 -> {
                // Here the inner when sees kind 8 and gives false.
                val value: Boolean
                when (kind) {
                    8 -> value = false
                    else -> value = true
                }
                return value
            }
            9 -> return DefaultEntry()
            10 -> return null
            11 -> return null
            12 -> return TextDefaults.DEFAULT
            // Eight zero color arguments and 4095 are passed unchanged to lightColors.
            13 -> return ColorPalettes.lightColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095)
            14 -> return 1.0f
            15 -> {
                val value = PackedColor.DEFAULT
                // Wraps the DEFAULT packed value in a new PackedColor on each call.
                return PackedColor(value)
            }
            16 -> return IntValue(0)
            17 -> return DefaultOverlay
            18 -> {
                // Here kind is 18, so the inner when falls through to true.
                val value: Boolean
                when (kind) {
                    8 -> value = false
                    else -> value = true
                }
                return value
            }
            19 -> return null
            20 -> {
                val size = 4f
                // The first two corner shapes use a radius of 4 and the third uses 0.
                return Shapes(CornerShapes.rounded(size), CornerShapes.rounded(size), CornerShapes.rounded(0f))
            }
            21 -> return DefaultStyle
            22 -> return Typography(null, null, null, null, 16383)
            23 -> return DefaultTheme
            // The choreographer-based clock is chosen only when a main looper exists, and the
            // fallback clock otherwise.
            24 -> return if (Looper.getMainLooper() != null) ChoreographerFrameClock else FallbackFrameClock
            // A new LinkedHashMap on each call keeps separate holders from sharing saved entries.
            25 -> return SaveableStateHolder(LinkedHashMap())
            26 -> return null
            27 -> return null
            28 -> return PlatformPathMeasure(PathMeasure())
            else -> return Unit
        }
    }

    /**
     * Each constant fixes one kind. So FALSE_VALUE yields false, TRUE_VALUE yields true, and
     * UNIT_VALUE (kind 29) reaches the default branch and yields Unit.
     */
    companion object {
        @JvmField val LEAK_CLEANER = DefaultValueFactory(0)
        @JvmField val RANDOM_UUID = DefaultValueFactory(1)
        @JvmField val NULL_VALUE = DefaultValueFactory(2)
        @JvmField val NO_VALUE = DefaultValueFactory(3)
        @JvmField val RANDOM_ID = DefaultValueFactory(4)
        @JvmField val EMPTY_VALUE = DefaultValueFactory(5)
        @JvmField val DEFAULT_HOLDER = DefaultValueFactory(6)
        @JvmField val HOLDER_LIST = DefaultValueFactory(7)
        @JvmField val FALSE_VALUE = DefaultValueFactory(8)
        @JvmField val DEFAULT_ENTRY = DefaultValueFactory(9)
        @JvmField val ABSENT_VALUE = DefaultValueFactory(10)
        @JvmField val MISSING_VALUE = DefaultValueFactory(11)
        @JvmField val TEXT_DEFAULTS = DefaultValueFactory(12)
        @JvmField val LIGHT_COLORS = DefaultValueFactory(13)
        @JvmField val FULL_ALPHA = DefaultValueFactory(14)
        @JvmField val DEFAULT_COLOR = DefaultValueFactory(15)
        @JvmField val ZERO_VALUE = DefaultValueFactory(16)
        @JvmField val DEFAULT_OVERLAY = DefaultValueFactory(17)
        @JvmField val TRUE_VALUE = DefaultValueFactory(18)
        @JvmField val UNSET_VALUE = DefaultValueFactory(19)
        @JvmField val SHAPES = DefaultValueFactory(20)
        @JvmField val DEFAULT_STYLE = DefaultValueFactory(21)
        @JvmField val TYPOGRAPHY = DefaultValueFactory(22)
        @JvmField val DEFAULT_THEME = DefaultValueFactory(23)
        @JvmField val FRAME_CLOCK = DefaultValueFactory(24)
        @JvmField val STATE_HOLDER = DefaultValueFactory(25)
        @JvmField val NONE_VALUE = DefaultValueFactory(26)
        @JvmField val BLANK_VALUE = DefaultValueFactory(27)
        @JvmField val PATH_MEASURE = DefaultValueFactory(28)
        @JvmField val UNIT_VALUE = DefaultValueFactory(29)
    }
}
