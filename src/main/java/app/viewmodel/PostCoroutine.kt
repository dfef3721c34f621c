package app.viewmodel

import app.notification.state.TypeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import u232.u164a

/**
 * Converts on a background thread, then posts the callback to the main looper.
 */
internal suspend fun postLater(owner: KeyedJobStore, callback: u164a) {
    withContext(Dispatchers.Default) {
        ScratchUtils.convertBuckets(owner)
    }
    owner.handler.post(TypeUtils(callback, 17))
}
