package sections

import androidx.compose.runtime.Composer

/** Static holder of one of the app's action composables (CoinsChipContent mode 7). */
object Sections {
    /** The app's composable taking only its click callback. */
    @JvmStatic
    fun actionScreen(onClick: () -> Unit, composer: Composer, changed: Int) = runtime.actionEntry(onClick, composer)
}
