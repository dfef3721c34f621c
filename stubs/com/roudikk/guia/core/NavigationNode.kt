// Stand-in for Guia (com.roudikk.guia, not served): how a key is shown.
package com.roudikk.guia.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** How a [NavigationKey] is displayed by [Navigator.NavContainer]. */
interface NavigationNode {
    @Composable
    fun Content(navigator: Navigator)
}

/** Full-screen content; the top-most screen of the back stack is shown. */
class Screen(val content: @Composable () -> Unit) : NavigationNode {
    @Composable
    override fun Content(navigator: Navigator) = content()
}

/** Content drawn over the screen beneath it, on a scrim. */
class Dialog(
    dialogOptions: DialogOptions = DialogOptions(),
    val content: @Composable (navigator: Navigator, dialog: Dialog) -> Unit,
) : NavigationNode {

    var dialogOptions by mutableStateOf(dialogOptions)

    @Composable
    override fun Content(navigator: Navigator) = content(navigator, this)

    /**
     * @property dismissOnClickOutside a tap on the scrim pops the dialog.
     * @property dismissOnBackPress back pops the dialog; when false, back does nothing while it
     * is on top.
     */
    data class DialogOptions(
        val dismissOnClickOutside: Boolean = true,
        val dismissOnBackPress: Boolean = true,
    ) {
        /**
         * The release build's form: [defaultsMask] is the Kotlin default-argument mask of Guia's
         * `DialogOptions(dismissOnClickOutside, dismissOnBackPress, secureFlagPolicy)`. A set bit
         * means that argument took its default (true); a clear bit means the caller passed it,
         * which only makes sense as false. Bit 2 (secureFlagPolicy) has no effect here. So 7 is
         * `DialogOptions()` and 6 is `DialogOptions(dismissOnClickOutside = false)`.
         */
        constructor(defaultsMask: Int) : this(
            dismissOnClickOutside = defaultsMask and 1 != 0,
            dismissOnBackPress = defaultsMask and 2 != 0,
        )
    }
}

/** Content drawn over the screen beneath it, at the bottom, on a scrim. */
class BottomSheet(val content: @Composable () -> Unit) : NavigationNode {
    @Composable
    override fun Content(navigator: Navigator) = content()
}
