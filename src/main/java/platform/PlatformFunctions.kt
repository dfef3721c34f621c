package platform

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.delay
import app.util.findActivity as activityOf

/** The Activity behind [context], null when there is none. */
fun findActivity(context: Context): Activity? = context.activityOf()

/** kotlinx.coroutines delay(timeMillis). */
suspend fun pause(timeMillis: Long) = delay(timeMillis)
