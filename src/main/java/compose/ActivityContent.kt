package compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/** Static holder of activity-compose setContent. */
object ActivityContent {

    /** ComponentActivity.setContent(content). */
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: @Composable () -> Unit) =
        activity.setContent(content = content)
}
