package stepcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coins.ui.RewardBubbles
import app.coins.ui.StepsCard
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.DayStepsData
import com.lorbetix.step.data.pojo.remoteconfig.RewardBubblesShowState
import com.lorbetix.step.data.pojo.remoteconfig.RewardedBubbles
import kotlin.time.Duration

/** Today's card ([StepsCard]): goal ring, steps, distance (miles, km) in [unit], kcal, hours, and the exchange button. */
@Composable
fun StepsProgressCard(
    todaySteps: DayStepsData,
    goalSteps: Int,
    distance: Pair<Float, Float>,
    calories: Float,
    @Suppress("UNUSED_PARAMETER") progress: Float,
    activeTime: Duration,
    unit: MeasurementUnit,
    openGoalStepChangeDialog: () -> Unit,
    onExchange: () -> Unit,
    modifier: Modifier = Modifier,
) = StepsCard(
    todaySteps, goalSteps, distance.first, distance.second, calories, activeTime.inWholeHours, unit,
    openGoalStepChangeDialog, onExchange, modifier,
)

/** The reward bubbles ([RewardBubbles]) still to be claimed; a click gives the bubble's number. */
@Composable
fun StepMilestones(
    milestones: RewardedBubbles?,
    claimedMilestones: RewardBubblesShowState?,
    onClaim: (Int) -> Unit,
    modifier: Modifier = Modifier,
) = RewardBubbles(claimedMilestones, milestones, onClaim, modifier)
