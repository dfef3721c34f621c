// Stand-in for Coil's request Options as the first commit's Keyer sees it; only its context is used.
package app.image

import android.content.Context

/** Coil Options: the context a request runs in. */
class Game2PatternResult(val context: Context)
