/*
 * Calls onConfirm only when the action equals ParamValue; otherwise nothing happens.
 */
package app.newuser

class ConditionalInvokeAction(
    private val onConfirm: () -> Unit,
) {
    suspend operator fun invoke(item: BinaryAction) {
        if (item == ParamValue) {
            onConfirm()
        }
    }
}
