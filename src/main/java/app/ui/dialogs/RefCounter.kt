package app.ui.dialogs

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

// Reference-counted handle: registers itself with its owner while acquired and keeps
// the handle acquired from childRef in parentRef until the last release.
class RefCounter(
    val target: Any?,
    val owner: WithdrawViewModel
) {
    val slotIndex: MutableIntState =
        mutableIntStateOf(-1)

    val refCount: MutableIntState =
        mutableIntStateOf(0)

    // handle acquired from childRef while this one is held
    val parentRef: MutableState<RefCounter?> = mutableStateOf(null)

    // handle that is acquired together with this one
    val childRef: MutableState<RefCounter?> = mutableStateOf(null)

    // once the count drops to zero, unregisters and releases the linked handle
    fun release() {
        // Calling release more often than acquire fails here instead of driving the count
        // negative.
        check(refCount.intValue > 0) { "Release should only be called once" }
        refCount.intValue -= 1
        // Only the last release unregisters and drops the linked handle, so nested acquires stay
        // registered.
        if (refCount.intValue == 0) {
            owner.activeRefs.remove(this)
            parentRef.value?.release()
            parentRef.value = null
        }
    }

    fun getRefCount(): Int = refCount.intValue

    // the first acquire registers this handle and acquires childRef as well
    fun acquire(): RefCounter {
        if (refCount.intValue == 0) {
            owner.activeRefs.add(this)
            // parentRef keeps the result of this acquire, so the release at zero frees exactly the
            // handle taken here.
            parentRef.value = childRef.value?.acquire()
        }
        refCount.intValue += 1
        return this
    }
}
