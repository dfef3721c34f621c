package timeformat

import durations.toTimeText
import kotlin.time.Duration

/** The week report's name of [toTimeText]. */
fun formatDuration(duration: Duration): String = duration.toTimeText()
