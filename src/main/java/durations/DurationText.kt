package durations

import kotlin.time.Duration

/** A walking time as the reports show it: "1h 5m" from an hour on, else "5m 3s". */
fun Duration.toTimeText(): String = toComponents { hours, minutes, seconds, _ ->
    if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m ${seconds}s"
}
