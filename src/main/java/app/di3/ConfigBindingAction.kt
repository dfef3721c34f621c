/*
 * Lets Compose re-run a score label as a two-argument lambda: invoke casts its arguments to a
 * Composer and a Number, then applyConfig calls scoreLabel for kind 0 and fallbackScoreLabel for
 * any other kind.
 */
package app.di3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ConfigBindingAction(
    val boxedValue: Int?,
    val handler: () -> Unit,
    val flags: Int,
    val kind: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override fun invoke(o: Any?, o1: Any?): Any {
        // Other argument types throw ClassCastException.
        applyConfig((o as Composer), (o1 as Number).toInt())
        return Unit
    }

    // Re-runs the composable picked by kind with the stored change flags.
    fun applyConfig(composer: Composer, changed: Int) {
        when (kind) {
            0 -> scoreLabel(boxedValue, handler, composer, updateChangedFlags(flags or 1))
            else -> fallbackScoreLabel(
                boxedValue,
                handler,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
    }
}
