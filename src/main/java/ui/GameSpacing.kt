/*
 * Provides a vertical spacer and reads the system bar heights from the platform's dimension
 * resources, converting pixels to dp.
 */
package ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A vertical gap of [height] dp. */
@Composable
fun VerticalSpace(height: Int) = Spacer(Modifier.height(height.dp))

/** The status bar's height in dp (0 where the system gives none). */
fun statusBarHeight(context: Context): Int = systemBarDp(context, "status_bar_height")

/** The navigation bar's height in dp (0 where the system gives none). */
fun navigationBarHeight(context: Context): Int = systemBarDp(context, "navigation_bar_height")

@SuppressLint("DiscouragedApi", "InternalInsetResource")
private fun systemBarDp(context: Context, name: String): Int {
    val res = context.resources
    // getIdentifier returns 0 when no such resource exists.
    val id = res.getIdentifier(name, "dimen", "android")
    // Dividing by density gives dp, truncated toward zero: 66 px at density 2.625 is 25.14, kept
    // as 25.
    return if (id == 0) 0 else (res.getDimensionPixelSize(id) / res.displayMetrics.density).toInt()
}
