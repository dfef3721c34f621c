/*
 * Suspend state machine launched for a finished play: on first entry it shows the rewarded ad for
 * "game2_finish", then runs FinishBlock in the launch scope, where it may suspend. Once that
 * completes, it cancels the view model's current job and stores a newly launched
 * Game2RoundCoroutine in its place. invoke builds a fresh instance through create and starts it
 * with Unit.
 */
package app.game2.ui

import ads.reward.PreferencesStore
import app.report.load.ReportLoad
import dispatch.FinishBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.jvm.AppUtilsKt
import lifecyclescope.ScopeProvider
import resultsupport.ResultChecks
import app.game2.ui.Game2Syntax as WorkScope
import suspendsupport.SuspendBlock

class Game2FinishCoroutine(val viewModel: Game2ViewModel, completion: Continuation<*>?) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
  var launchScope: Any? = null

  /**
   * 0 before the first step, 1 while waiting for FinishBlock; any other value throws on resume.
   */
  var label: Int = 0

  override fun invoke(scope: Any?, completion: Any?): Any? {
    return (create(scope as WorkScope, completion as Continuation<*>) as Game2FinishCoroutine).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val collector = COROUTINE_SUSPENDED
    val state = label
    val model = viewModel
    val scope: WorkScope
    if (state != 0) {
      if (state != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      scope = launchScope as WorkScope
      ResultChecks.throwOnFailure(result)
    } else {
      ResultChecks.throwOnFailure(result)
      scope = launchScope as WorkScope
      PreferencesStore.showAd(model.rewardedAdHelper, "game2_finish", false, 2)
      val block = FinishBlock
      // Saved before suspending so the resume branch can restore the scope.
      launchScope = scope
      label = 1
      if (AppUtilsKt.runInScope(scope, block, this) === collector) {
        return collector
      }
    }
    // Cancelling first keeps only one round job referenced by the view model.
    val job = model.job
    if (job != null) {
      job.cancel(null)
    }
    model.job = null
    model.job = ReportLoad.launch(ScopeProvider.scopeOf(model), null, null, Game2RoundCoroutine(model, scope, null), 3)
    return Unit
  }

  override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
    val observer = Game2FinishCoroutine(viewModel, completion)
    observer.launchScope = value
    return observer
  }
}
