/*
 * Wraps one ProfileContent call as a composable (Composer, Int) callback, holding every argument
 * it needs so the call can be made again later with the same inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ProfileContentLambda(
    private val state: ProfileViewState,
    private val stepsGoalState: () -> Unit,
    private val sensitivityState: () -> Unit,
    private val bodyWeightState: () -> Unit,
    private val bodyHeightState: () -> Unit,
    private val stepLengthState: () -> Unit,
    private val genderState: () -> Unit,
    private val measureUnitState: () -> Unit,
    private val onSaveState: () -> Unit,
    private val modifier: Modifier,
    private val flags: Int,
    private val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming Int is not read; the change flags come from the stored flags with the lowest
     * bit set, so flags 0 becomes 1, and that passes through updateChangedFlags, while defaults is
     * forwarded unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ProfileContent(
            state,
            stepsGoalState,
            sensitivityState,
            bodyWeightState,
            bodyHeightState,
            stepLengthState,
            genderState,
            measureUnitState,
            onSaveState,
            modifier,
            p1,
            updateChangedFlags(flags or 1),
            defaults,
        )
    }
}
