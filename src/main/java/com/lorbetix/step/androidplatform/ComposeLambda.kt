/*
 * Kind 0 adds a lifecycle observer built from progressState to the owner held in the first state
 * and returns a DisposeAction; any other kind fills the draw area with the first state's color,
 * using the progress value as alpha.
 */
package com.lorbetix.step.androidplatform

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.u389c
import effect.DisposeAction

// One class backs two lambdas; kind selects which body runs
class ComposeLambda(
    private val lifecycleOwner: State<*>,
    private val progressState: State<*>,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                (lifecycleOwner.value as LifecycleOwner).lifecycle.addObserver(
                    u389c(
                        progressState,
                        2
                    )
                )

                return DisposeAction(2)
            }
            else -> {
                (arg as DrawScope).drawRect(
                    color = lifecycleOwner.value as Color,
                    alpha = (progressState.value as Number).toFloat()
                )

                return Unit
            }
        }
    }

}
