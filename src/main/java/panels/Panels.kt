package panels

import androidx.compose.runtime.Composer

/** Static holder of one of the app's action composables (CoinsChipContent mode 6). */
object Panels {
    /** The app's composable taking only its click callback. */
    @JvmStatic
    fun actionSheet(onClick: () -> Unit, composer: Composer, changed: Int) = runtime.actionEntry(onClick, composer)
}
