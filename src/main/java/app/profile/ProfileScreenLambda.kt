/*
 * Holds the arguments for a later ProfileScreen or ProfileScaffold call and makes that call as a
 * composable (Composer, Int) callback. The private constructor stores a kind value, and the two
 * public constructors set it by argument order alone: viewModel placed after the callbacks gives
 * kind 1, and viewModel placed first gives kind 0. invoke forwards to render, which works out the
 * change flags once and calls the composable picked by kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ProfileScreenLambda private constructor(
    private val kind: Int,
    private val stepsGoalState: () -> Unit,
    private val sensitivityState: () -> Unit,
    private val bodyWeightState: () -> Unit,
    private val bodyHeightState: () -> Unit,
    private val stepLengthState: () -> Unit,
    private val genderState: () -> Unit,
    private val measureUnitState: () -> Unit,
    private val onSaveState: () -> Unit,
    private val viewModel: ProfileViewModel,
    private val flags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Kind 1: viewModel follows the eight callbacks. Swapping the parameter order of the two
     * public constructors would switch which composable gets rendered.
     */
    constructor(
        stepsGoalState: () -> Unit,
        sensitivityState: () -> Unit,
        bodyWeightState: () -> Unit,
        bodyHeightState: () -> Unit,
        stepLengthState: () -> Unit,
        genderState: () -> Unit,
        measureUnitState: () -> Unit,
        onSaveState: () -> Unit,
        viewModel: ProfileViewModel,
        flags: Int,
    ) : this(
        1,
        stepsGoalState,
        sensitivityState,
        bodyWeightState,
        bodyHeightState,
        stepLengthState,
        genderState,
        measureUnitState,
        onSaveState,
        viewModel,
        flags,
    )

    /**
     * Kind 0: viewModel comes first. From outside the class, this constructor is the only way to
     * reach ProfileScreen.
     */
    constructor(
        viewModel: ProfileViewModel,
        stepsGoalState: () -> Unit,
        sensitivityState: () -> Unit,
        bodyWeightState: () -> Unit,
        bodyHeightState: () -> Unit,
        stepLengthState: () -> Unit,
        genderState: () -> Unit,
        measureUnitState: () -> Unit,
        onSaveState: () -> Unit,
        flags: Int,
    ) : this(
        0,
        stepsGoalState,
        sensitivityState,
        bodyWeightState,
        bodyHeightState,
        stepLengthState,
        genderState,
        measureUnitState,
        onSaveState,
        viewModel,
        flags,
    )

    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }

    /**
     * The incoming Int is not read. Both branches get the stored flags with the lowest bit set, so
     * flags 6 becomes 7 before updateChangedFlags.
     */
    fun render(p1: Composer, p2: Int) {

        val dirty: Int = updateChangedFlags(flags or 1)
        // Only kind 0 reaches ProfileScreen. Any other value renders ProfileScaffold with the same
        // arguments in the same order.
        if (kind == 0) {
            ProfileScreen(
                dirty,
                p1,
                viewModel,
                stepsGoalState,
                sensitivityState,
                bodyWeightState,
                bodyHeightState,
                stepLengthState,
                genderState,
                measureUnitState,
                onSaveState,
            )
        } else {
            ProfileScaffold(
                dirty,
                p1,
                viewModel,
                stepsGoalState,
                sensitivityState,
                bodyWeightState,
                bodyHeightState,
                stepLengthState,
                genderState,
                measureUnitState,
                onSaveState,
            )
        }
    }
}
