/*
 * Holds a theme's twelve colors and its light flag in observable state, one MutableState per
 * value, and exposes most of them through read-only getters. Each color arrives as a Long, is
 * wrapped in ColorBits and stored with StatePolicy.INSTANCE. Each color getter unwraps the
 * ColorBits back to a Long on every read, so callers always see what the state currently holds.
 * toString builds a Colors(...) description from all thirteen values.
 */
package app.rewarded

import androidx.compose.runtime.MutableState
import app.rewarded.ColorBits as Color
import app.runtime.StatePolicy

/**
 * All constructor arguments are consumed by the state initializers below; none is also kept as a
 * plain field.
 */
class ThemeColors(
    primary: Long,
    primaryVariant: Long,
    secondary: Long,
    secondaryVariant: Long,
    background: Long,
    surface: Long,
    error: Long,
    onPrimary: Long,
    onSecondary: Long,
    onBackground: Long,
    onSurface: Long,
    onError: Long,
    isLight: Boolean,
) {
    /**
     * Values are stored boxed as ColorBits and the getters cast them back, so anything else
     * written into one of these states makes the matching getter throw.
     */
    val primaryState: MutableState<*> = app.jvm.ua0a.ㄴ(Color(primary), StatePolicy.INSTANCE)
    val primaryVariantState: MutableState<*> = app.jvm.ua0a.ㄴ(Color(primaryVariant), StatePolicy.INSTANCE)
    val secondaryState: MutableState<*> = app.jvm.ua0a.ㄴ(Color(secondary), StatePolicy.INSTANCE)
    val secondaryVariantState: MutableState<*> = app.jvm.ua0a.ㄴ(Color(secondaryVariant), StatePolicy.INSTANCE)
    val backgroundState: MutableState<*> = app.jvm.ua0a.ㄴ(Color(background), StatePolicy.INSTANCE)
    val surfaceState: MutableState<*> = app.jvm.ua0a.ㄴ(Color(surface), StatePolicy.INSTANCE)
    val errorState: MutableState<*> = app.jvm.ua0a.ㄴ(Color(error), StatePolicy.INSTANCE)
    val onPrimaryState: MutableState<*> = app.jvm.ua0a.ㄴ(Color(onPrimary), StatePolicy.INSTANCE)
    val onSecondaryState: MutableState<*> = app.jvm.ua0a.ㄴ(Color(onSecondary), StatePolicy.INSTANCE)
    val onBackgroundState: MutableState<*> = app.jvm.ua0a.ㄴ(Color(onBackground), StatePolicy.INSTANCE)
    val onSurfaceState: MutableState<*> = app.jvm.ua0a.ㄴ(Color(onSurface), StatePolicy.INSTANCE)
    val onErrorState: MutableState<*> = app.jvm.ua0a.ㄴ(Color(onError), StatePolicy.INSTANCE)
    /**
     * Holds a Boolean rather than ColorBits; the isLight getter casts it back.
     */
    val isLightState: MutableState<*> = app.jvm.ua0a.ㄴ(isLight, StatePolicy.INSTANCE)

    val primary: Long
        get() = (primaryState.value as Color).value

    val primaryVariant: Long
        get() = (primaryVariantState.value as Color).value

    val secondary: Long
        get() = (secondaryState.value as Color).value

    val secondaryVariant: Long
        get() = (secondaryVariantState.value as Color).value

    val background: Long
        get() = (backgroundState.value as Color).value

    val surface: Long
        get() = (surfaceState.value as Color).value

    val error: Long
        get() = (errorState.value as Color).value

    val onPrimary: Long
        get() = (onPrimaryState.value as Color).value

    val onSecondary: Long
        get() = (onSecondaryState.value as Color).value

    val onSurface: Long
        get() = (onSurfaceState.value as Color).value

    /**
     * Reading through the state means a reader observing snapshot state is notified when
     * isLightState changes.
     */
    val isLight: Boolean
        get() = isLightState.value as Boolean

    /**
     * onBackground and onError have no getter, so their values are unwrapped from their states
     * directly here. Fields are listed in constructor order, each color passed through
     * Color.describe.
     */
    override fun toString(): String {
        return "Colors(primary=" + Color.describe(primary) +
                ", primaryVariant=" + Color.describe(primaryVariant) +
                ", secondary=" + Color.describe(secondary) +
                ", secondaryVariant=" + Color.describe(secondaryVariant) +
                ", background=" + Color.describe(background) +
                ", surface=" + Color.describe(surface) +
                ", error=" + Color.describe(error) +
                ", onPrimary=" + Color.describe(onPrimary) +
                ", onSecondary=" + Color.describe(onSecondary) +
                ", onBackground=" + Color.describe((onBackgroundState.value as Color).value) +
                ", onSurface=" + Color.describe(onSurface) +
                ", onError=" + Color.describe((onErrorState.value as Color).value) +
                ", isLight=" + isLight +
                ")"
    }
}
