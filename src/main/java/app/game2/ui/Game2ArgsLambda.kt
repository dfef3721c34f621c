/*
 * Zero-argument function whose every call returns StateFactory.stateOf applied to the captured
 * Game2Args.
 */
package app.game2.ui

import com.lorbetix.step.Game2Node
import kotlin.jvm.internal.Lambda
import platform.StateFactory

class Game2ArgsLambda(val args: Game2Node.Game2Args) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? {
    return StateFactory.stateOf(args)
  }
}
