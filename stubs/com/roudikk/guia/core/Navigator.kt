// Stand-in for Guia (com.roudikk.guia, not served): the navigator and its container.
package com.roudikk.guia.core

import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.core.os.HandlerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.roudikk.guia.animation.EnterExitTransition
import com.roudikk.guia.extensions.LocalNavigator
import com.roudikk.guia.extensions.pop
import com.roudikk.guia.savedstate.NavigatorState

/** A navigator's configuration: the transition between two screens (none by default). */
class NavigatorConfig(
    val defaultTransition: (previous: NavigationKey, new: NavigationKey, isPop: Boolean) -> EnterExitTransition =
        { _, _, _ -> EnterExitTransition.None },
)

/** Guia's store of results passed between keys; the app passes no results. */
class ResultManager

/**
 * A navigator kept across recomposition and saved with the activity's state; its back stack
 * starts with [initialKey].
 */
@Composable
fun rememberNavigator(
    initialKey: NavigationKey? = null,
    navigatorConfig: NavigatorConfig = NavigatorConfig(),
): Navigator = rememberSaveable(saver = Navigator.saver(navigatorConfig)) {
    Navigator(navigatorConfig).apply { initialKey?.let { setBackstack(it.entry()) } }
}

/**
 * Holds the back stack (Compose state) and shows it with [NavContainer]: the top-most [Screen],
 * and every [Dialog] or [BottomSheet] above it drawn over it, bottom first. Each entry's content
 * gets a view-model store and a lifecycle of its own ([EntryOwner]), ended when the entry has left
 * the back stack.
 */
class Navigator(
    val navigatorConfig: NavigatorConfig = NavigatorConfig(),
    val resultManager: ResultManager = ResultManager(),
) {
    private val backstackState = mutableStateOf(emptyList<BackstackEntry>())
    private val nodes = HashMap<String, NavigationNode>()
    private var lastChangeWasPop = false
    private val owners = HashMap<String, EntryOwner>()
    private var hostState = Lifecycle.State.INITIALIZED
    private val shownIds = HashSet<String>()

    /** The back stack, bottom first. */
    val backstack: List<BackstackEntry> get() = backstackState.value

    /** The back stack as Compose state. */
    val backStack: State<List<BackstackEntry>> get() = backstackState

    /** The keys of the back stack, bottom first. */
    val backstackKeys: List<NavigationKey> get() = backstack.map { it.navigationKey }

    /** Whether the container handles back (popping while more than one entry is left). */
    val overrideBackPressState: MutableState<Boolean> = mutableStateOf(true)
    var overrideBackPress by overrideBackPressState

    /** [overrideBackPressState] under the name the app's code uses. */
    val savedValue: MutableState<Boolean> get() = overrideBackPressState

    fun setBackstack(vararg entries: BackstackEntry) = setBackstack(entries.toList())

    /** Replaces the back stack; [isPop] picks the pop direction of the screen transition. */
    fun setBackstack(
        entries: List<BackstackEntry>,
        isPop: Boolean = backstack.contains(entries.lastOrNull()),
    ) {
        lastChangeWasPop = isPop
        val ids = entries.map { it.id }.toSet()
        nodes.keys.retainAll(ids)
        // an entry still on screen is ended when its content leaves (EntryContent)
        (owners.keys - ids - shownIds).forEach { owners.remove(it)?.end() }
        backstackState.value = entries.toList()
    }

    /**
     * Applies [change] on the main thread: at once when called there, else posted there, so that
     * changes asked for on other threads are applied one at a time, in the order asked.
     */
    fun onMainThread(change: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) return change()
        // async, as Compose's main dispatcher posts; the container recomposes once the change is sent
        HandlerCompat.createAsync(Looper.getMainLooper()).post { change(); Snapshot.sendApplyNotifications() }
    }

    /** The node of [entry], made once per entry by its key. */
    fun navigationNode(entry: BackstackEntry): NavigationNode = nodes.getOrPut(entry.id) {
        (entry.navigationKey as? NavigationKey.WithNode<*>)?.navigationNode()
            ?: error("${entry.navigationKey} provides no navigation node")
    }

    /** Shows the back stack; back pops it while it has more than one entry. */
    @Composable
    fun NavContainer(modifier: Modifier = Modifier) {
        val entries = backstack
        val screenIndex = entries.indexOfLast { navigationNode(it) is Screen }
        val stateHolder = rememberSaveableStateHolder()
        val known = remember { HashSet<String>() }
        LaunchedEffect(entries) {
            val ids = entries.map { it.id }.toSet()
            (known - ids).forEach(stateHolder::removeState)
            known.retainAll(ids)
            known.addAll(ids)
        }
        DisposableEffect(Unit) { onDispose { owners.values.forEach(EntryOwner::end); owners.clear() } }
        // the top entry follows the host's lifecycle (as each of its events comes) up to RESUMED, a
        // shown entry beneath a dialog stops at STARTED, and an entry that is not shown at CREATED
        val host = LocalLifecycleOwner.current.lifecycle
        DisposableEffect(host) {
            val observer = LifecycleEventObserver { _, event ->
                hostState = event.targetState
                owners.values.forEach(EntryOwner::update)
            }
            host.addObserver(observer)
            onDispose { host.removeObserver(observer) }
        }
        SideEffect {
            entries.forEachIndexed { i, entry ->
                owners.getOrPut(entry.id, ::EntryOwner).apply {
                    most = if (i == entries.lastIndex) Lifecycle.State.RESUMED
                    else if (i >= screenIndex) Lifecycle.State.STARTED else Lifecycle.State.CREATED
                    update()
                }
            }
        }
        CompositionLocalProvider(LocalNavigator provides this) {
            Box(modifier) {
                AnimatedContent(
                    targetState = entries.getOrNull(screenIndex),
                    transitionSpec = {
                        val from = initialState
                        val to = targetState
                        val transition = if (from == null || to == null) EnterExitTransition.None
                        else navigatorConfig.defaultTransition(from.navigationKey, to.navigationKey, lastChangeWasPop)
                        transition.enter togetherWith transition.exit
                    },
                    contentKey = { it?.id },
                    label = "NavContainer",
                ) { entry ->
                    if (entry != null) {
                        stateHolder.SaveableStateProvider(entry.id) {
                            EntryContent(entry) { navigationNode(entry).Content(this@Navigator) }
                        }
                    }
                }
                for (entry in entries.drop(screenIndex + 1)) {
                    key(entry.id) { Overlay(entry, navigationNode(entry)) }
                }
            }
        }
        BackHandler(enabled = overrideBackPress && entries.size > 1) {
            val top = backstack.lastOrNull()
            val node = top?.let(::navigationNode)
            if (node !is Dialog || node.dialogOptions.dismissOnBackPress) pop()
        }
    }

    /** A dialog or bottom sheet over a scrim that takes the taps meant for what lies beneath. */
    @Composable
    private fun Overlay(entry: BackstackEntry, node: NavigationNode) {
        val dismissOnClickOutside = (node as? Dialog)?.dialogOptions?.dismissOnClickOutside ?: true
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .pointerInput(entry.id, dismissOnClickOutside) {
                    detectTapGestures {
                        if (dismissOnClickOutside) setBackstack(backstack - entry, isPop = true)
                    }
                },
            contentAlignment = if (node is BottomSheet) Alignment.BottomCenter else Alignment.Center,
        ) {
            Box(Modifier.pointerInput(Unit) { detectTapGestures { } }) { EntryContent(entry) { node.Content(this@Navigator) } }
        }
    }

    /**
     * [content] with [entry]'s own view-model store and lifecycle (Guia's per-entry owners), ended
     * once the entry has left the back stack and its content the screen.
     */
    @Composable
    private fun EntryContent(entry: BackstackEntry, content: @Composable () -> Unit) {
        val owner = remember(entry.id) { owners.getOrPut(entry.id, ::EntryOwner) }
        DisposableEffect(entry.id) {
            shownIds += entry.id
            onDispose {
                shownIds -= entry.id
                if (backstack.none { it.id == entry.id }) owners.remove(entry.id)?.end()
            }
        }
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides owner,
            LocalLifecycleOwner provides owner,
            content = content,
        )
    }

    /**
     * A back-stack entry's view-model store and lifecycle: made CREATED, then the host's state up to
     * [most]; [end] clears and destroys it.
     */
    private inner class EntryOwner : ViewModelStoreOwner, LifecycleOwner {
        override val viewModelStore = ViewModelStore()
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }
        var most = Lifecycle.State.CREATED

        fun update() {
            if (lifecycle.currentState != Lifecycle.State.DESTROYED)
                lifecycle.currentState = minOf(hostState, most).coerceAtLeast(Lifecycle.State.CREATED)
        }

        fun end() {
            viewModelStore.clear()
            lifecycle.currentState = Lifecycle.State.DESTROYED
        }
    }

    companion object {
        /** [setBackstack] as the app's code calls it when restoring a navigator. */
        fun restoreEntries(navigator: Navigator, entries: List<BackstackEntry>) = navigator.setBackstack(entries)

        /** Saves the back stack and [overrideBackPress] as a [NavigatorState]. */
        fun saver(navigatorConfig: NavigatorConfig) = Saver<Navigator, NavigatorState>(
            save = { NavigatorState(it.backstack, it.overrideBackPress) },
            restore = {
                Navigator(navigatorConfig).apply {
                    setBackstack(it.backstack)
                    overrideBackPress = it.overrideBackPress
                }
            },
        )
    }
}
