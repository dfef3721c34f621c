package app.game1

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import app.nav.Transition
import app.nav.TransitionPair

/** Composable singletons of game 1's top bar. */
internal object Game1TopBarContent {
    /** The rules action's icon. */
    @JvmField
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Info, contentDescription = null) }
}

/** TransitionPair's push transition. */
internal val TransitionPair.transition: Transition get() = enterExit

/** TransitionPair's pop transition. */
internal val TransitionPair.popTransition: Transition get() = popEnterExit
