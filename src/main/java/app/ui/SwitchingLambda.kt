/*
 * Packs many unrelated one-argument callbacks into one class. invoke casts p1, taskA and taskB to
 * whatever types the chosen kind needs, so a kind paired with wrongly typed captures fails with
 * ClassCastException. Kinds 2, 8, 13, 15 and 21 are routed to runEffect, kinds 3, 6, 22 and 23 to
 * invoke(Throwable?), and kinds 18 and 19 to applySemantics. Each helper switches on kind again,
 * and its else branch covers the last kind routed to it. Kinds 4, 5 and any value not listed land
 * in the final else branch of invoke.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import activity.DisposeCallback
import activity.ResultLauncher
import actions.ActionLambda
import ads.NativeAdHolder
import analytics.EventLogger
import android.content.Context
import android.os.CancellationSignal
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.node.LayoutNode
import androidx.fragment.app.Fragment
import androidx.lifecycle.u38ee_2
import androidx.lifecycle.u3a7f
import binding.Binding
import board.BoardState
import board.BoardViewModel
import cache.CacheStore
import com.lorbetix.step.R
import com.lorbetix.step.data.pojo.wallet.GameRemaining
import com.roudikk.guia.savedstate.NavigatorState
import coroutines.CancellableTask
import coroutines.PendingResult
import coroutines.TaskScope
import datetime.Instant
import effects.DisposeResult
import futures.FutureCompleter
import game2.Game2ClickResult
import game2.PanelValue
import handlers.HandlerExecutor
import java.util.concurrent.CancellationException
import journal.JournalEditor
import kotlin.jvm.internal.Lambda
import layout.LayoutBounds
import lobby.DismissAction
import lobby.LobbyState
import lobby.LobbyViewModel
import modifier.NodeModifier
import motion.TransitionSet
import mvi.ReduceContext
import navigation.NavConfig
import navigation.NavResults
import navigation.NavigationController
import permission.PermissionHolder
import popup.PopupLayoutView
import popup.PositionProvider
import registry.ReleaseTarget
import remoteconfig.RemoteConfigHelper
import runtime.DaysSerializer
import runtime.EffectHandle
import runtime.MutableValue
import semantics.LabeledAction
import semantics.PropertyConfig
import semantics.PropertyReceiver
import semantics.SemanticsActions
import semantics.SemanticsProps
import sheetstate.VisibilityState
import support.DefaultSpec
import support.PairDisposable
import theme.Palette
import tracking.ActivityTracker
import transition.EnterAnimation
import transition.ExitAnimation
import transition.TransitionPair
import transition.TransitionScopeImpl
import units.PackedSize
import widget.StopListener
import widget.StoppableView

// Several callbacks share this class; `kind` selects which one runs.
class SwitchingLambda(
    @JvmField val kind: Int,
    @JvmField val taskA: Any?,
    @JvmField val taskB: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The result depends on kind: a View for 0, 9 and 10, a copied state for 11 and 12, a
     * TransitionPair for 17, a NavigationController for 20, an EffectHandle for the runEffect
     * kinds, and Unit everywhere else.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = p1 as Context
                // taskA may be null; when a Fragment is given, its own layoutInflater is used
                // instead of one built from the context.
                val fragment = taskA as Fragment?
                val layoutInflater: LayoutInflater =
                    fragment?.layoutInflater ?: LayoutInflater.from(context)
                // taskB is an inflate function taking (inflater, parent, attachToParent). A
                // throwaway FrameLayout lets the root's layout params be resolved, and false keeps
                // the root detached so the caller can place it anywhere.
                val binding = (taskB as (LayoutInflater, ViewGroup, Boolean) -> Binding)(
                    layoutInflater,
                    FrameLayout(context),
                    false
                )
                val root = binding.root
                // Stores the binding on its root view, so code that only holds the view can
                // recover the binding through R.id.binding_reference.
                root.setTag(R.id.binding_reference, binding)
                root
            }
            1 -> {
                val modifier = p1 as NodeModifier
                (taskA as LayoutNode).㒖(modifier.then(taskB as NodeModifier))
                Unit
            }
            // Kinds 2, 8, 13, 15 and 21 do their setup inside runEffect and return its handle.
            2 -> runEffect(p1 as DaysSerializer)
            3 -> {
                // Kinds 3, 6, 22 and 23 receive a nullable Throwable as a completion cause, where
                // null means normal completion.
                invoke(p1 as Throwable?)
                Unit
            }
            6 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            7 -> {
                // Writes only when p1 equals Boolean true; false, null or any other value skips
                // the write. The value stored is taskB's instant in epoch seconds.
                if (p1 == true) {
                    (taskA as RemoteConfigHelper).preferences.putLong(
                        (taskB as Instant).toEpochSecond(),
                        "FirebaseRemoteConfigHelper_lastResetInstantSecondsKey"
                    )
                }
                Unit
            }
            8 -> runEffect(p1 as DaysSerializer)
            9 -> {
                val context = p1 as Context
                val frameLayout = FrameLayout(context)
                val native2 = taskA as NativeAdHolder
                val container = taskB as MutableValue<Any?>
                // -2 is WRAP_CONTENT for both width and height, so the frame sizes itself to the
                // ad view.
                frameLayout.layoutParams = ViewGroup.LayoutParams(-2, -2)
                frameLayout.setBackgroundColor(androidx.compose.ui.graphics.u113c.㖋(Palette.BACKGROUND))
                // A view may have only one parent, so the ad view's current parent is emptied
                // first. That clears every child of the old parent, not just the ad. If anything
                // here throws, runCatching swallows it and the frame is left empty.
                runCatching {
                    val parent = native2.adView.parent
                    val group = parent as? ViewGroup
                    group?.removeAllViews()
                    frameLayout.hashCode()
                    frameLayout.addView(native2.adView)
                }
                // The frame is published to the container and returned whether or not attaching
                // the ad succeeded.
                container.value = frameLayout
                frameLayout
            }
            10 -> {
                val context = p1 as Context
                val stoppableView = StoppableView(context)
                // taskA becomes the stop callback before taskB configures the view, so taskB
                // receives a view whose listener is already set.
                val onStop = taskA as () -> Any?
                stoppableView.setOnStopListener(StopListener(onStop))
                (taskB as (StoppableView) -> Any?)(stoppableView)
                stoppableView
            }
            11 -> {
                // Reducer step: only gameRemaining and isNonOrganic change. isNonOrganic is the
                // negation of isOrganic from the view model's dataKv, and every other field of
                // LobbyState is copied unchanged.
                val reduceContext = p1 as ReduceContext
                (reduceContext.state as LobbyState).copy(
                    gameRemaining = taskA as GameRemaining,
                    isNonOrganic = !(taskB as LobbyViewModel).dataKv.tenjinAttr.isOrganic
                )
            }
            12 -> {
                // Same reducer as kind 11, applied to BoardState with a BoardViewModel in taskB.
                val reduceContext = p1 as ReduceContext
                (reduceContext.state as BoardState).copy(
                    gameRemaining = taskA as GameRemaining,
                    isNonOrganic = !(taskB as BoardViewModel).dataKv.tenjinAttr.isOrganic
                )
            }
            13 -> runEffect(p1 as DaysSerializer)
            14 -> {
                val booleanValue = p1 as Boolean
                val holder = taskA as PermissionHolder
                // The holder's status is refreshed from currentStatus() before taskB is called, so
                // taskB already sees the updated status.
                val status = holder.currentStatus()
                holder.status.value = status
                (taskB as (Boolean) -> Any?)(booleanValue)
                Unit
            }
            15 -> runEffect(p1 as DaysSerializer)
            16 -> {
                val bounds = p1 as LayoutBounds
                // taskA acts only as a gate. While it is null, measured heights are ignored and
                // sheetHeight keeps its old value.
                if (taskA != null) {
                    val sheet = taskB as Game2ClickResult
                    val height = PackedSize.height(bounds.boundsSize()).toFloat()
                    sheet.sheetHeight.value = height
                }
                Unit
            }
            17 -> {
                val scope = p1 as TransitionScopeImpl
                val transitions = taskB
                // No entry animation when there is no target state or the panel in taskA is
                // Hidden; taskA is read only when a target state exists.
                val enter = if (scope.targetState() == null) {
                    EnterAnimation.NONE
                } else if ((taskA as Game2ClickResult).currentValue() == PanelValue.Hidden) {
                    EnterAnimation.NONE
                } else {
                    (transitions as TransitionSet).enter
                }
                // The check order matters. Leaving a non-null state for null uses no exit. A null
                // initial state, including the case where both states are null, uses a default
                // spec. Otherwise the set's exit is used.
                val exit = if (scope.targetState() == null && scope.initialState() != null) {
                    ExitAnimation.NONE
                } else if (scope.initialState() == null) {
                    androidx.compose.animation.u5dd.㹒(DefaultSpec(), 2)
                } else {
                    (transitions as TransitionSet).exit
                }
                TransitionPair(enter, exit)
            }
            18 -> {
                applySemantics(p1 as PropertyReceiver)
                Unit
            }
            19 -> {
                applySemantics(p1 as PropertyReceiver)
                Unit
            }
            20 -> {
                val state = p1 as NavigatorState
                val controller = NavigationController(taskA as NavConfig, taskB as NavResults)
                // Entries are restored before savedValue is set, so the controller's entries are
                // rebuilt before the saved value is written.
                NavigationController.restoreEntries(controller, state.ㇻ)
                controller.savedValue.value = state.Ҵ
                controller
            }
            21 -> runEffect(p1 as DaysSerializer)
            22 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            23 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            else -> {
                // Holds the CacheStore monitor while marking the editor failed, so this runs
                // serially with any other code synchronized on the same store.
                val lock = taskA as CacheStore
                val editor = taskB as JournalEditor
                synchronized(lock) {
                    editor.markFailed()
                }
                Unit
            }
        }
    }

    /**
     * Kind 18 adds content only while the panel is not Hidden; when hidden, the receiver gets
     * nothing. Any other kind sets taskA as the text and registers taskB as the unlabeled PRIMARY
     * action; that path requires the receiver to also be a PropertyConfig.
     */
    fun applySemantics(receiver: PropertyReceiver) {
        when (kind) {
            18 -> {
                val state: VisibilityState = taskA as Game2ClickResult
                if (state.currentValue() != PanelValue.Hidden) {
                    SemanticsProps.setContent(receiver, DismissAction(5, state, taskB as TaskScope))
                }
            }
            else -> {
                SemanticsProps.setText(receiver, taskA as String)
                val action = ActionLambda(16, taskB as () -> Any?)
                val key = SemanticsActions.PRIMARY
                val labeledAction = LabeledAction(null, action)
                (receiver as PropertyConfig).set(key, labeledAction)
            }
        }
    }

    /**
     * Performs each kind's setup immediately and returns a handle object carrying a numeric code
     * plus the captured objects. When reached from invoke(Any?), only kind 21 falls to the else
     * branch.
     */
    fun runEffect(scope: DaysSerializer): EffectHandle {
        return when (kind) {
            2 -> {
                val popup = taskA as PopupLayoutView
                popup.setPositionProvider(taskB as PositionProvider)
                // The position is refreshed right after the provider is replaced, so the popup is
                // placed using the new provider.
                popup.refreshPosition()
                DisposeResult(1)
            }
            8 -> {
                // Logs a per-placement event and then a generic one; for example, taskA "home"
                // logs "ad_home_native_show" followed by "ad_native_show".
                EventLogger.logEvent("ad_" + (taskA as String) + "_native_show")
                EventLogger.logEvent("ad_native_show")
                DisposeCallback(taskB, 8)
            }
            13 -> {
                val holder = taskA as PermissionHolder
                // Stores the launcher on the holder; the returned handle keeps a reference to the
                // same holder.
                holder.launcher = taskB as ResultLauncher
                DisposeCallback(holder, 9)
            }
            15 -> {
                val lifecycle = taskA as u38ee_2
                val observer = taskB as u3a7f
                lifecycle.㬌(observer)
                PairDisposable(8, lifecycle, observer)
            }
            else -> {
                val tracker = taskA as ActivityTracker
                val context = taskB as Context
                PairDisposable(9, tracker, context)
            }
        }
    }

    /**
     * Settles a FutureCompleter, cancels work, removes a posted callback, or releases a target,
     * depending on kind.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            3 -> {
                // For kind 3, a null cause means success, a CancellationException cancels the
                // delegate with interruption, and any other Throwable becomes the delegate's
                // exception. Kotlin's coroutine CancellationException is this same Java class, so
                // coroutine cancellation takes the cancel path.
                if (e != null) {
                    if (e is CancellationException) {
                        val completer = taskA as FutureCompleter
                        // settled is set before the delegate is touched. The tag, future and
                        // cancellationFuture references are cleared only when the delegate accepts
                        // the outcome, so an already completed future keeps them.
                        completer.settled = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer = taskA as FutureCompleter
                        completer.settled = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(e)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val completer = taskA as FutureCompleter
                    // The value is read from taskB only on the success path, after it has
                    // completed.
                    val value = (taskB as PendingResult).completedValue()
                    completer.settled = true
                    val future = completer.future
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }
            6 -> {
                val signal = taskA as CancellationSignal?
                signal?.cancel()
                (taskB as CancellableTask).cancel(null)
            }
            22 -> (taskA as HandlerExecutor).handler.removeCallbacks(taskB as Runnable)
            else -> (taskA as ReleaseTarget).release(taskB)
        }
    }
}
