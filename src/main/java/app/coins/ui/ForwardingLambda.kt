/*
 * Holds every argument of one call to app.jvm.u4ab.㖋 so Compose can replay that call with a fresh
 * Composer. The Int s passed to invoke is ignored.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.coins.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ForwardingLambda(
    @JvmField val value: Int,
    @JvmField val dp: Int,
    @JvmField val size: Int,
    @JvmField val assistantContext: Function0<*>,
    @JvmField val stepsCard: Modifier,
    @JvmField val number: Int,
    @JvmField val timestamp: Long,
    @JvmField val duration: Long,
    @JvmField val mask: Int,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, s: Int) {
        // The field mask fills the changed-flags slot: its lowest bit is set before
        // updateChangedFlags, while the field changed goes through as it is.
        app.jvm.u4ab.㖋(value, dp, size, assistantContext, stepsCard, number, timestamp, duration, composer, updateChangedFlags(mask or 1), changed)
    }
}
