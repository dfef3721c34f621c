/*
 * Reads the status bar height as Dp from the platform dimension, and gives 0.dp when the system
 * has none.
 */
package util

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Height of the system status bar, from the platform's `status_bar_height` dimension. */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun statusBarHeight(context: Context): Dp {
    val res = context.resources
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    val px = if (id > 0) res.getDimensionPixelSize(id) else 0
    // The fraction is kept, so 66 px at density 2.625 gives 25.14.dp.
    return (px / res.displayMetrics.density).dp
}
