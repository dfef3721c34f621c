package app.viewmodel

import androidx.lifecycle.u38ee_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadStore(store: u38ee_2, owner: KeyedJobStore) {
    // Switches to the main thread and suspends until loading returns.
    withContext(Dispatchers.Main) {
        ScratchUtils.loadStore(store, owner)
    }
}
