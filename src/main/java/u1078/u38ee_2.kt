/*
 * Sets semantics properties from plain String and Int values through static functions.
 */
package u1078

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** R8 holder of semantics property setters (SemanticsPropertiesKt). */
object u38ee_2 {
    /** receiver.contentDescription = value. */
    @JvmStatic
    fun Ẃ(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }

    /** receiver.role = the Role of that value (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
    @JvmStatic
    fun ᴈ(receiver: SemanticsPropertyReceiver, value: Int) {
        // Indexing the list throws IndexOutOfBoundsException for codes below 0 or above 6, and
        // role then stays unset.
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value]
    }
}
