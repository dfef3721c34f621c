/*
 * A single shared activity reference, volatile so every thread reads the latest write.
 */
package holder

import android.app.Activity

/** The MainActivity that was created last. */
object ActivityHolder {
    @Volatile
    var current: Activity? = null
}
