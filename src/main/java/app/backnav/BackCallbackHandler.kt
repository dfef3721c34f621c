/*
 * Routes back-gesture events to the callbacks registered on a DaysSerializer owner. Kind 0 treats
 * an event as the start of a gesture: it picks the last enabled callback in the owner's list,
 * records it as the in-progress callback and forwards the start to it. Any other kind treats the
 * event as progress and forwards it to the in-progress callback, or to the last enabled one if
 * none is recorded. Each event is copied into a new BackEventCompat before it is handed on.
 */
package app.backnav

import androidx.activity.BackEventCompat
import functions.RewardedDialogOpener
import kotlin.jvm.internal.Lambda

/** Reacts to a back event for [owner]; [kind] selects the reaction. */
class BackCallbackHandler(
    val owner: DaysSerializer,
    val kind: Int,
) : Lambda<Any?>(1), RewardedDialogOpener {
    /**
     * Takes one argument, and a value that is not a BackEventInfo fails the cast with
     * ClassCastException. Always returns Unit.
     */
    override fun invoke(backEvent: Any?): Any? {
        when (kind) {
            0 -> handleBackEvent(backEvent as BackEventInfo)
            else -> handleBackEvent(backEvent as BackEventInfo)
        }
        return Unit
    }

    fun handleBackEvent(backEvent: BackEventInfo) {
        val daysSerializer = owner
        when (kind) {
            0 -> {
                val previous: OnBackPressedCallback?
                val iterator = daysSerializer.onBackPressedCallbacks.listIterator(daysSerializer.onBackPressedCallbacks.size)
                while (true) {
                    if (!iterator.hasPrevious()) {
                        previous = null
                        break
                    }
                    val previousIndex = iterator.previous() as OnBackPressedCallback
                    if (previousIndex.isEnabled) {
                        previous = previousIndex
                        break
                    }
                }
                // If an earlier gesture is still in progress, the owner signals its cancellation
                // before its callback is replaced.
                if (daysSerializer.inProgressCallback != null) {
                    daysSerializer.onBackCancelled()
                }
                // The result is stored even when it is null, so a start with no enabled callback
                // clears the in-progress slot.
                daysSerializer.inProgressCallback = previous
                previous?.handleOnBackStarted(BackEventCompat(backEvent.touchX, backEvent.touchY, backEvent.progress, backEvent.swipeEdge))
            }
            else -> {
                // Progress uses the callback chosen at start, so changing which callbacks are
                // enabled does not redirect a running gesture.
                var previous: OnBackPressedCallback? = daysSerializer.inProgressCallback
                if (previous == null) {
                    val iterator = daysSerializer.onBackPressedCallbacks.listIterator(daysSerializer.onBackPressedCallbacks.size)
                    while (true) {
                        if (!iterator.hasPrevious()) {
                            previous = null
                            break
                        }
                        val previousIndex = iterator.previous() as OnBackPressedCallback
                        if (previousIndex.isEnabled) {
                            previous = previousIndex
                            break
                        }
                    }
                }
                previous?.handleOnBackProgressed(BackEventCompat(backEvent.touchX, backEvent.touchY, backEvent.progress, backEvent.swipeEdge))
            }
        }
    }
}
