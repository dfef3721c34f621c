// Stand-in for Guia (com.roudikk.guia, not served): screen transitions.
package com.roudikk.guia.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** How the new screen enters and the old one leaves. */
class EnterExitTransition(val enter: EnterTransition, val exit: ExitTransition) {
    companion object {
        /** No animation. */
        val None = EnterExitTransition(EnterTransition.None, ExitTransition.None)

        /** [None] under the name the app's code uses. */
        val NONE get() = None
    }
}
