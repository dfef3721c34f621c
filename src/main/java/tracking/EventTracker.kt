package tracking

import app.analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow

object EventTracker {
    /** MutableStateFlow.value = value. */
    fun <T> setValue(flow: MutableStateFlow<T>, value: T) {
        flow.value = value
    }

    fun logEvent(name: String) = Analytics.logEvent(name)
}
