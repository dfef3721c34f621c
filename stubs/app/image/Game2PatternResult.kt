// Stand-in for Coil's request Options (Coil is not served here); only its context is used.
package app.image

import android.content.Context

/** Coil Options: the context a request runs in. */
class Game2PatternResult(val context: Context)
