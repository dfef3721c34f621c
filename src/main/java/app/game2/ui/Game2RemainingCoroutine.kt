/*
 * Suspend state machine that refreshes the remaining game2 plays: it reads the game2 remote config
 * and asks the wallet store for today's remaining count against play_times. It then runs a
 * CallbackLambda with that result and the view model in the launch scope, possibly suspending. A
 * resume only checks the result and finishes.
 */
package app.game2.ui

import app.report.load.ReportLoad
import callbacks.CallbackLambda
import com.lorbetix.step.data.pojo.remoteconfig.Game2
import com.lorbetix.step.data.pojo.wallet.GameRemaining
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.jvm.AppUtilsKt
import resultsupport.ResultChecks
import app.game2.ui.Game2Syntax as WorkScope
import suspendsupport.SuspendBlock

class Game2RemainingCoroutine(val viewModel: Game2ViewModel, completion: Continuation<*>?) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
  var launchScope: Any? = null

  var label: Int = 0

  override fun invoke(scope: Any?, completion: Any?): Any? {
    return (create(scope as WorkScope, completion as Continuation<*>) as Game2RemainingCoroutine).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val collector = COROUTINE_SUSPENDED
    val state = label
    if (state != 0) {
      if (state != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      ResultChecks.throwOnFailure(result)
    } else {
      ResultChecks.throwOnFailure(result)
      val scope = launchScope as WorkScope
      val model = viewModel
      // Without a game2 config the coroutine ends at once, without suspending or touching the
      // wallet store.
      val game: Game2 = model.remoteConfigHelper.game2Config() ?: return Unit
      val playTimes = game.play_times
      // Start of the current day in milliseconds, so the lookup is keyed per day.
      val day = ReportLoad.dayOf(ReportLoad.now()).startMillis()
      val game2Remaining: GameRemaining = model.walletBizKv.getGame2Remaining(day, playTimes)
      val update = CallbackLambda(11, game2Remaining, model)
      // Set before runInScope so a resume enters the state-1 branch.
      label = 1
      if (AppUtilsKt.runInScope(scope, update, this) === collector) {
        return collector
      }
    }
    return Unit
  }

  override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
    val observer = Game2RemainingCoroutine(viewModel, completion)
    observer.launchScope = value
    return observer
  }
}
