/*
 * Calls owner.onClick for kind 0, or else onDismiss if it is set, and returns true either way.
 */
package app.ui.compose

class BooleanAction(private val owner: ScratchState, private val kind: Int) : () -> Boolean {
    fun execute(): Boolean {
        when (kind) {
        0 -> owner.onClick.invoke()
        else -> owner.onDismiss?.invoke()
        }
        return true
    }

    override fun invoke(): Boolean = execute()
}
