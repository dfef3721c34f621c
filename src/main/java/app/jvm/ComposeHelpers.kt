@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.jvm

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.structuralEqualityPolicy

/** R8 holder of Compose runtime functions. */
object ComposeHelpers {
    /** mutableStateOf(value) (structural equality), as the Android ParcelableSnapshotMutableState it makes. */
    @JvmStatic
    fun <T> mutableStateOf(value: T): ParcelableSnapshotMutableState<T> =
        ParcelableSnapshotMutableState(value, structuralEqualityPolicy())
}
