package app.dialogs

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import com.roudikk.guia.animation.EnterExitTransition
import com.roudikk.guia.core.Navigator
import kotlin.reflect.KClass

/**
 * Guia's transitions registered per node type (Screen, Dialog, BottomSheet) in the navigator's
 * config; the navigator stand-in registers none, so it is empty and callers take the default.
 */
val Navigator.entries: Map<KClass<*>, EnterExitTransition> get() = emptyMap()

/** [EnterExitTransition.None] under the name [DialogSheetLambda] uses. */
val EnterExitTransition.Companion.EMPTY: EnterExitTransition get() = EnterExitTransition.None

/** The entering content's transition. */
val EnterExitTransition.locals: EnterTransition get() = enter

/** The leaving content's transition. */
val EnterExitTransition.transition: ExitTransition get() = exit
