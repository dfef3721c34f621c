package app.messaging

import android.content.Context
import binding.Pid
import settings.Settings

/** What [ServiceFactory.get] builds from its providers: the context, the settings and the process id. */
class Binding(val context: Context, val settings: Settings, val pid: Pid)
