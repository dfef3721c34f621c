/*
 * Builds the step length input for the current unit through the composer passed in as cb. A null
 * or unhandled unit only opens and closes an empty group; Metric shows a text field from the float
 * state, and Imperial shows a feet and inch picker. A setter lambda is built and handed to ඝ only
 * when the composer returns the marker u316c.u113c.ㇻ, and each setter writes into the state it
 * wraps.
 */
package app.ui.steplength

import com.lorbetix.step.R
import com.lorbetix.step.data.adt.MeasurementUnit

import app.ui.compose.ComposerUtils
import app.ui.compose.StateFlows
import app.ui.lambdas.FloatStateLambda

import u232.u3c04

import u31fd.*
import u31fd.u1157
import u31fd.u1f81_2
import u31fd.u27d
import u31fd.u2d5f
import u31fd.ua0a
import u31fd.uc86

class StepLengthLambda(
    private val unitState: u27d,
    private val stepLengthState: u2d5f,
    private val feetState: u1157,
    private val inchState: u1157
) : (ua0a, Int) -> Unit {

    override fun invoke(cb: ua0a, flag: Int) {
        // Skips to the group end when the composer reports nothing to recompose.
        if ((flag and 11) != 2 || !(cb as u1109).ㇻ()) {
            val composer = cb as u1109
            when (unitState.value as MeasurementUnit?) {

                // Each branch opens with ಯ under its own integer key and closes with ᐞ(false), so
                // the calls stay paired even when nothing is shown.
                null -> {
                    composer.ಯ(-455526386)
                    composer.ᐞ(false)
                }

                MeasurementUnit.Metric -> {
                    composer.ಯ(-430334356)

                    val label = u3c04.ᛴ(R.string.text_step_length, composer)
                    // toInt truncates, so a stored 72.9 shows as 72.
                    val value = (stepLengthState as u1f81_2).㱫().toInt()
                    composer.ಯ(-430328449)
                    var onSet = composer.ⷀ()
                    if (onSet === u316c.u113c.ㇻ) {
                        onSet = FloatStateLambda(stepLengthState, 16)
                        composer.ඝ(onSet)
                    }
                    composer.ᐞ(false)

                    StateFlows.showStepLengthText(
                        label,
                        value,
                        onSet as (Int) -> Unit,
                        null,
                        composer,
                        384,
                        8
                    )

                    composer.ᐞ(false)
                }

                MeasurementUnit.Imperial -> {
                    composer.ಯ(-430324406)

                    val label = u3c04.ᛴ(R.string.text_step_length, composer)
                    val ft = (feetState as uc86).㱫()
                    val inch = (inchState as uc86).㱫()

                    composer.ಯ(-430317931)
                    var onSetFoot = composer.ⷀ()
                    if (onSetFoot === u316c.u113c.ㇻ) {
                        // Indexes 0 and 1 do the same thing inside IntSetterLambda, so the two
                        // setters differ only by the state they wrap.
                        onSetFoot = IntSetterLambda(feetState, 0)
                        composer.ඝ(onSetFoot)
                    }

                    // Goes through ComposerUtils.rememberSlot with its own key instead of a bare
                    // ⷀ() call, but the result is checked against the same marker.
                    var onSetInch = ComposerUtils.rememberSlot(composer, false, -430315371)
                    if (onSetInch === u316c.u113c.ㇻ) {
                        onSetInch = IntSetterLambda(inchState, 1)
                        composer.ඝ(onSetInch)
                    }
                    composer.ᐞ(false)

                    StateFlows.showStepLengthPicker(
                        label,
                        ft,
                        inch,
                        onSetFoot as (Int) -> Unit,
                        onSetInch as (Int) -> Unit,
                        androidx.compose.foundation.layout.u113c.ᇧ(
                            u37eb.ua0a.ཙ,
                            16, 0.0f, 2
                        ),
                        composer,
                        224256,
                        0
                    )

                    composer.ᐞ(false)
                }

                else -> {
                    composer.ಯ(-454739234)
                    composer.ᐞ(false)
                }
            }
        } else {
            (cb as u1109).ဎ()
        }
    }
}
