package binding

import android.content.Context
import settings.Settings

/** A process id, as the messaging service binding carries it. */
class Pid(val value: Int)

/** What app/messaging/ServiceFactory.get() builds from its providers: the context, the settings and the process id. */
class Binding(val context: Context, val settings: Settings, val pid: Pid)
