/*
 * Keeps the currently held RefCounter handles in a snapshot state list, so Compose readers
 * recompose when one is added or removed.
 */
package app.ui.dialogs

import androidx.compose.runtime.mutableStateListOf

/** Holds the handles ([RefCounter]) acquired at the moment (Compose's pinned-item list). */
class WithdrawViewModel {
    val activeRefs: MutableList<RefCounter> = mutableStateListOf()
}
