/*
 * Names the new-user dialog's view model and its close callback. Defines an Orbit intent that
 * copies the dialog state with only its story flag replaced, leaving every other field as it was.
 */
package onboarding

import app.jvm.u4ab
import app.newuser.CheckInViewModel
import app.newuser.NewUserDialogState
import org.orbitmvi.orbit.syntax.Syntax
import kotlin.coroutines.Continuation

/** The new-user dialog's view model (its state is NewUserDialogState). */
typealias NewUserState = CheckInViewModel

/** What closes the new-user dialog. */
typealias CloseAction = () -> Any?

/** The intent that sets the dialog state's story flag to [story] ([continuation] is unused). */
class NewUserUiState(val story: Boolean, val continuation: Continuation<*>?) : suspend (Syntax<NewUserDialogState, Any>) -> Unit {
    override suspend fun invoke(syntax: Syntax<NewUserDialogState, Any>) {
        u4ab.㓧(syntax) { state.copy(story = story) }
    }
}
