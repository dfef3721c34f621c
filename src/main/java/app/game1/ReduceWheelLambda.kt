package app.game1

import app.intent.ReduceContext
import com.lorbetix.step.data.pojo.wallet.GameRemaining

internal class ReduceWheelLambda(
    private val remaining: GameRemaining,
    private val percentage: Int,
    private val awards: List<WheelItemWithAward>,
    private val flag: Boolean,
    private val slot: Game1ViewModel,
) : (ReduceContext<Game1ViewState>) -> Game1ViewState {
    /**
     * Replaces the wheel fields wholesale; nonOrganic is read again from the stored attribution on
     * every reduce.
     */
    override fun invoke(reducer: ReduceContext<Game1ViewState>): Game1ViewState =
        reducer.state.copy(
            remaining = remaining,
            percentage = percentage,
            wheelItemsWithAward = awards,
            remainingLimit = flag,
            nonOrganic = !slot.operateDataKv.getTenjinAttr().isOrganic(),
        )
}
