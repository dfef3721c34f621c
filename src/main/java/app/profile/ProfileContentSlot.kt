/*
 * Provides the composable body for a LayoutScope. It reads the current profile state and hands it
 * to ProfileLayout, together with the eight stored callbacks and two newly built ContextAction
 * values, unless the change flags show nothing changed and the composer is skipping.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.action.ContextAction
import app.layout.LayoutScope
import app.remote.UserRepository
import kotlin.jvm.internal.Lambda

class ProfileContentSlot(
    private val onStepsGoal: () -> Unit,
    private val onSensitivity: () -> Unit,
    private val onBodyWeight: () -> Unit,
    private val onBodyHeight: () -> Unit,
    private val onStepLength: () -> Unit,
    private val onGender: () -> Unit,
    private val onMeasureUnit: () -> Unit,
    private val onSave: () -> Unit,
    profileState: MutableState<ProfileViewState>,
    private val viewModel: ProfileViewModel,
    private val context: Context,
    private val userRepository: UserRepository,
) : Lambda<Unit>(3), (LayoutScope, Composer, Int) -> Unit {
    /**
     * Kept as read-only State, since the slot only reads value and never writes the profile.
     */
    private val profileState: State<ProfileViewState> = profileState

    override fun invoke(
        it: LayoutScope,
        p2: Composer,
        p3: Int,
    ) {

        var dirty: Int = p3
        // Record whether the scope changed; skip when nothing changed and the composer allows it
        if ((p3 and 0xe) == 0) {
            dirty = dirty or if (p2.changed(it)) 0x4 else 0x2
        }
        // With mask 0x5b only the result 18 skips. For example, p3 = 0x10 with an unchanged scope
        // gives dirty 0x12 and can skip, while p3 = 0 gives 0x2 or 0x4, so the body always runs.
        if (((dirty and 0x5b) == 18) && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // New ContextAction objects are built on each run that reaches this call.
            ProfileLayout(
                profileState.value,
                onStepsGoal,
                onSensitivity,
                onBodyWeight,
                onBodyHeight,
                onStepLength,
                onGender,
                onMeasureUnit,
                ContextAction(1, viewModel, context),
                ContextAction(2, userRepository, context),
                onSave,
                androidx.compose.foundation.layout.u113c.ἅ(androidx.compose.foundation.layout.u1b46.㹒, it),
                p2,
                0,
                0,
                0,
            )
        }
    }
}
