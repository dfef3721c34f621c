/*
 * Gives Kotlin access to Compose's AndroidView interop internals. It does this through aliases for
 * the holder classes, fling wrappers that unpack velocities from longs, and lookups of a holder's
 * dispatcher, view and snapshot observer. The file-level suppressions allow internal types to be
 * named. The private method that unregisters state saving is reached by reflection. Reads can be
 * observed only while the view is attached, because the snapshot observer belongs to the compose
 * view above it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.ui

import android.view.View
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.node.OwnerSnapshotObserver
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.viewinterop.ViewFactoryHolder

// Invented names of Compose's AndroidView interop classes (compose-ui 1.7.6 internals).

typealias ViewHolder = AndroidViewHolder
typealias ViewHost = AndroidViewHolder
typealias ChildViewHost = AndroidViewHolder
typealias Game2PatternResult = ViewFactoryHolder<View>

/** The holder's NestedScrollDispatcher (ViewFactoryHolder.dispatcher; every AndroidViewHolder is one). */
val AndroidViewHolder.resumeState: NestedScrollDispatcher
    get() = ViewHolderAccess.dispatcherOf(this)

/** NestedScrollDispatcher.dispatchPreFling with a packed Velocity. */
suspend fun NestedScrollDispatcher.wait(available: Long): Velocity = dispatchPreFling(Velocity(available))

/** NestedScrollDispatcher.dispatchPostFling(consumed, available). */
suspend fun NestedScrollDispatcher.wait(consumed: Velocity, available: Long): Velocity =
    dispatchPostFling(consumed, Velocity(available))

/** NestedScrollDispatcher.dispatchPostFling(consumed, available). */
suspend fun NestedScrollDispatcher.wait(consumed: Long, available: Velocity): Velocity =
    dispatchPostFling(Velocity(consumed), available)

/** Velocity.Zero. */
val Velocity.Companion.DEFAULT: Velocity get() = Velocity.Zero

/** ViewFactoryHolder.typedView: the same view the holder was built with (AndroidViewHolder.view). */
val ViewFactoryHolder<View>.typedView: View get() = view

/** ViewFactoryHolder.unregisterSaveStateProvider (private there): the view's state is no longer saved. */
fun releaseSavedState(holder: ViewFactoryHolder<View>) {
    // getDeclaredMethod finds only methods declared on ViewFactoryHolder itself, and setting
    // isAccessible lifts the private access check. If the method is absent, the call throws
    // NoSuchMethodException.
    ViewFactoryHolder::class.java.getDeclaredMethod("unregisterSaveStateProvider")
        .apply { isAccessible = true }.invoke(holder)
}

/** AndroidViewHolder.hasUpdateBlock (private): the update block defaults to a no-op, so running it is always safe. */
val AndroidViewHolder.updatePending: Boolean get() = true

/** AndroidViewHolder.snapshotObserver: the snapshot observer of the AndroidComposeView the holder sits in. */
fun AndroidViewHolder.Companion.of(view: View): OwnerSnapshotObserver {
    // Throws IllegalStateException for a detached view, because a detached view has no compose
    // view above it to observe reads.
    check(view.isAttachedToWindow)
    var p = view.parent
    // Walks up the parents to the first AndroidComposeView. Reaching the root without finding one
    // ends in the error on the next line.
    while (p != null && p !is AndroidComposeView) p = p.parent
    return (p as? AndroidComposeView)?.snapshotObserver ?: error("Expected AndroidViewHolder to be attached when observing reads.")
}

/** OwnerSnapshotObserver.observeReads. */
fun <T : androidx.compose.ui.node.OwnerScope> OwnerSnapshotObserver.dispatch(target: T, onChanged: (T) -> Unit, block: () -> Unit) =
    observeReads(target, onChanged, block)

