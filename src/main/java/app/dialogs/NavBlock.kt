/*
 * Data class holding one callback as a NavAction, so equality follows the wrapped function.
 */
package app.dialogs

data class NavBlock(
    val block: (Any?) -> Unit
) : NavAction
