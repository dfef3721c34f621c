package blocks

import androidx.compose.runtime.Composer

/** Static holder of one of the app's action composables (CoinsChipContent's last mode). */
object Blocks {
    /** The app's composable taking only its click callback. */
    @JvmStatic
    fun actionBox(onClick: () -> Unit, composer: Composer, changed: Int) = runtime.actionEntry(onClick, composer)
}
