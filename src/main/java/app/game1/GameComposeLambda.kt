/*
 * The suppression gives this file access to Compose's internal updateChangedFlags.
 * GameComposeLambda keeps Game1Route's arguments and flags so that Compose can call it again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.game1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.lorbetix.step.Game1Node
import app.nav.Navigator

// Restart lambda that recomposes Game1Route with the same arguments.
internal class GameComposeLambda(
    private val gameArgs: Game1Node.Game1Args,
    private val content: Navigator,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // This sets the lowest changed bit before the flags are updated. The force argument passed
        // in is ignored.
        val updatedChanged = updateChangedFlags(changed or 0x1)
        Game1Route(gameArgs, content, composer, updatedChanged, default)
    }

}
