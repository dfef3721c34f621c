/*
 * Several call sites share one class, and kind picks the behaviour. invoke casts its three untyped
 * arguments to the types each kind expects, so a mismatched argument throws ClassCastException.
 * Kinds 0 to 2 go through exec. Kind 3 keeps an interaction source and a click handler in the
 * composer. Other kinds call callback to get a TransitionPair.
 */
package app.game1

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposerGroups
import app.compose.layout.TopAppBarScope
import app.nav.TransitionPair
import app.rewarded.TopBarActions
import app.toolbar.ToolbarContent
import app.topbar.TopBarContent
import app.ui.ClickCallback

// Shared lambda: kind 0..2 draw top bar actions, 3 adds a click without indication,
// any other kind picks a navigation transition.
internal class TopAppBarLambda(
    private val kind: Int,
    private val callback: () -> Any?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // p3 carries the changed flags as a Number, which is narrowed to Int for exec.
                exec(p1 as TopAppBarScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            1 -> {
                exec(p1 as TopAppBarScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            2 -> {
                exec(p1 as TopAppBarScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // The interaction source is created once and stored in the composer slot.
                // Composer.Empty marks the first composition.
                var interactionSource = ComposerGroups.startGroupsAndRemembered(composer, -355879801, -2098742115)
                if (interactionSource === Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-2098740817)
                // The click handler is rebuilt whenever callback changes and reused otherwise, so
                // clicks always reach the current callback.
                val callbackChanged = composer.changed(callback)
                var onClick = composer.rememberedValue()
                if (callbackChanged || onClick === Composer.Empty) {
                    onClick = ClickCallback(15, callback)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // A null indication gives the click no visual feedback. The casts rely on the
                // values remembered above.
                @Suppress("UNCHECKED_CAST")
                val clickableModifier = modifier.clickable(
                    interactionSource as MutableInteractionSource,
                    null,
                    onClick = onClick as () -> Unit,
                )
                composer.endReplaceableGroup()
                return clickableModifier
            }
            else -> {
                // When p3 is true the pop transition is returned, otherwise the forward one.
                // callback must return a TransitionPair.
                val isPop = p3 as Boolean
                val transitions = callback.invoke() as TransitionPair
                return if (isPop) transitions.popTransition else transitions.transition
            }
        }
    }

    /**
     * Kind 0 uses the icon from Game1TopBarContent, kind 1 the one from TopBarContent, and every
     * other kind the one from ToolbarContent. All of them pass callback as the click action.
     */
    fun exec(scope: TopAppBarScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // 0x51 keeps bits 0, 4 and 6. Only a masked value of exactly 16, for example
                // changed = 16, lets a skipping composer skip drawing. Values such as 17 or 80
                // always draw.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                TopBarActions(callback, null, false, null, Game1TopBarContent.actionIcon, composer, 24960, 10)
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                TopBarActions(callback, null, false, null, TopBarContent.actionIcon, composer, 24960, 10)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                TopBarActions(callback, null, false, null, ToolbarContent.actionIcon, composer, 24960, 10)
            }
        }
    }

}
