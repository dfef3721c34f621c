/*
 * Game1Screen passes its args and navigator straight to Game1Route and adds no state or layout of
 * its own.
 */
package game1

import androidx.compose.runtime.Composable
import app.game1.Game1Route
import com.lorbetix.step.Game1Node
import navigation.Navigator

/** The lucky-wheel screen of [Game1Node]. */
object Game1Composables {
    @Composable
    fun Game1Screen(args: Game1Node.Game1Args, navigator: Navigator) = Game1Route(args, navigator)
}
