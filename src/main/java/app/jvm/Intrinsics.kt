package app.jvm

import androidx.compose.runtime.Composer

/** R8 holder (first named kotlin.jvm.internal.Intrinsics); here one of the app's action composables. */
object Intrinsics {
    /** The app's composable taking only its click callback (CoinsChipContent mode 4). */
    @JvmStatic
    fun 㸫(onClick: () -> Unit, composer: Composer, changed: Int) = runtime.actionEntry(onClick, composer)
}
