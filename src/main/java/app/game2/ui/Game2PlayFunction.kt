/*
 * Bound function reference to a Game2ViewModel: switchField 1 names onPlayFinish and, when
 * invoked, launches Game2FinishCoroutine in the view model, while any other value names onPlay and
 * launches Game2PlayCoroutine.
 */
package app.game2.ui

import app.jvm.AppUtilsKt
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the view model's play or play-finish handler.
class Game2PlayFunction(viewModel: Game2ViewModel, val switchField: Int) : FunctionReferenceImpl(
  0,
  viewModel,
  Game2ViewModel::class.java,
  if (switchField != 1) "onPlay" else "onPlayFinish",
  if (switchField != 1) "onPlay()V" else "onPlayFinish()V",
  0
), Function0<Any?> {
  override fun invoke() {
    when (switchField) {
      0 -> {
        runTarget()
      }
      else -> {
        runTarget()
      }
    }
  }

  fun runTarget() {
    when (switchField) {
      0 -> {
        // receiver is the view model bound in the constructor.
        val target = receiver as Game2ViewModel
        AppUtilsKt.launchIn(target, Game2PlayCoroutine(target, null))
      }
      else -> {
        val target = receiver as Game2ViewModel
        AppUtilsKt.launchIn(target, Game2FinishCoroutine(target, null))
      }
    }
  }
}
