package app.time

import kotlin.time.Duration

/** How long FirstPushScheduler waits before it stores the first push time. */
class Settings(val delay: Duration)
