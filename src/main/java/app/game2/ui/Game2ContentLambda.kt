/*
 * Restart lambda that calls PlayButton again with the captured arguments, passing frame with bit 1
 * set through updateChangedFlags; the incoming changedFlags are ignored.
 */
package app.game2.ui

import kotlin.jvm.internal.Lambda
import runtime.SharedHelpers
import uilayout.Modifier
import uiruntime.Composer

class Game2ContentLambda(val enabled: Boolean, val action: Function0<Unit>, val modifier: Modifier, val frame: Int, val field: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changedFlags: Int) {
    PlayButton(enabled, action, modifier, composer, SharedHelpers.updateChangedFlags(frame or 1), field)
  }
}
