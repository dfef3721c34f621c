package u3569

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/** R8 holder of foundation's pointer-gesture functions. */
@Suppress("NonAsciiCharacters")
object ud2a {
    /** AwaitPointerEventScope.awaitFirstDown(). */
    @JvmStatic
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    suspend fun 㹒(scope: AwaitPointerEventScope): PointerInputChange = scope.awaitFirstDown()
}
