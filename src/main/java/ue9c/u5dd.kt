package ue9c

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.ui.graphics.vector.ImageVector

/** R8 holder of a Material icon. */
object u5dd {
    /** Icons.Filled.DateRange: the Reports tab's icon. */
    fun ߒ(): ImageVector = Icons.Filled.DateRange

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a coroutine was resumed with. */
    @JvmStatic
    fun ₚ(result: Any?) = ResultChecks.throwOnFailure(result)
}
