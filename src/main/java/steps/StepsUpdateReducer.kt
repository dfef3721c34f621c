/*
 * Builds an Orbit reducer that puts a new step reading into the steps view state, leaving the
 * state's other fields as they were.
 */
package steps

import com.lorbetix.step.androidplatform.ExerciseMath
import com.lorbetix.step.data.pojo.DayStepsData
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import util.scale

class StepsUpdateReducer(
    val steps: Int,
    val distance: Float,
    val calories: Float,
    val durationMillis: Long,
    val speed: Float,
) : (SimpleContext<StepsViewState>) -> StepsViewState {
    override fun invoke(current: SimpleContext<StepsViewState>): StepsViewState {
        val stateValue = current.state
        // The day instant comes from the current state, so only the step count changes. Distance,
        // calories and the exercise calories computed from duration and speed each go through
        // scale(3). The raw duration is stored unscaled.
        return stateValue.copy(
            todayStepsData = DayStepsData(stateValue.todayStepsData.dayInstant, steps),
            todayDistanceKm = distance.scale(3),
            todayCalories = calories.scale(3),
            todayExerciseCalories =
                ExerciseMath
                    .caloriesBurned(durationMillis, speed)
                    .scale(3),
            currentSpeedDurationMillis = durationMillis,
        )
    }
}
