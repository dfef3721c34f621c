/*
 * Collects small helpers for app code: writing a MutableStateFlow, logging events, keeping user
 * properties and showing the not-enough-steps dialog.
 */
package tracking

import app.analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow

object EventTracker {
    /** MutableStateFlow.value = value. */
    fun <T> setValue(flow: MutableStateFlow<T>, value: T) {
        flow.value = value
    }

    fun logEvent(name: String) = Analytics.logEvent(name)

    /** The analytics user properties set with [setValue], by name. */
    val userProperties: MutableMap<String, String?> = java.util.Collections.synchronizedMap(HashMap())

    /** FirebaseAnalytics.setUserProperty(name, value), kept in [userProperties]. */
    fun setValue(name: String, value: Any?) {
        // A null value keeps the name with a null entry instead of removing it. Other values are
        // stored through toString, so 5 is kept as "5".
        userProperties[name] = value?.toString()
    }

    /** The "not enough steps" dialog (NoEnoughStepsDialogNode): stage.NoEnoughStepsDialog. */
    @androidx.compose.runtime.Composable
    fun NoEnoughStepsDialog(onDismiss: () -> Unit) = stage.NoEnoughStepsDialog(onDismiss)
}
