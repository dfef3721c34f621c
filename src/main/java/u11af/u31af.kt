/*
 * Converts kilometres to miles by dividing by 1.609344, so 5 km gives about 3.107, and supplies
 * the filled home icon.
 */
package u11af

import androidx.compose.material.icons.filled.Home

object u31af {
    /** Kilometres to miles. */
    fun ദ(km: Float): Float = km / 1.609344f

    /** Material's Icons.Filled.Home: the Steps tab's icon. */
    fun झ(): androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.Filled.Home
}
