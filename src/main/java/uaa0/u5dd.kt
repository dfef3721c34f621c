package uaa0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** R8 holder of a Material icon. */
object u5dd {
    /** Icons.Filled.Person: the Profile tab's icon. */
    fun Ⱀ(): ImageVector = Icons.Filled.Person
}
