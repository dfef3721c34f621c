@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package app.compose.bridge

import androidx.compose.runtime.ParcelableSnapshotMutableState
import app.jvm.ComposeHelpers
import unit.PackedSize

/**
 * Holds a size in a snapshot state, starting at zero.
 */
class SizeHolder : SizeState {

    /**
     * Read and written as snapshot state, so composables that read it recompose when it changes.
     */
    @JvmField
    val size: ParcelableSnapshotMutableState<PackedSize> = ComposeHelpers.mutableStateOf(PackedSize(0L))
}
