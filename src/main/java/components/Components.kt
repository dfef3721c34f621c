package components

import androidx.compose.runtime.Composer

/** Static holder of two of the app's action composables (CoinsChipContent modes 2 and 5). */
object Components {
    /** The app's composable taking only its click callback (mode 2). */
    @JvmStatic
    fun actionCard(onClick: () -> Unit, composer: Composer, changed: Int) = runtime.actionEntry(onClick, composer)

    /** The app's composable taking only its click callback (mode 5). */
    @JvmStatic
    fun actionList(onClick: () -> Unit, composer: Composer, changed: Int) = runtime.actionEntry(onClick, composer)
}
