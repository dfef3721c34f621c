/*
 * Builds the next state from values computed beforehand, copying the remaining plays, limit, wheel
 * items and enabled flag into the current state.
 */
package app.game1

import com.lorbetix.step.data.pojo.wallet.GameRemaining

internal class ReduceWheelLambda(
    private val wbRemaining: GameRemaining,
    private val computedInitialTotalSpinsCount: Int,
    private val computedNewWheelItems: List<WheelItemWithAward>,
    private val computedInitialHasReachedDailyMax: Boolean,
    private val vm: Game1ViewModel,
) : (ReduceContext<Game1ViewState>) -> Game1ViewState {
    /**
     * withdrawEnable is read from the store at reduce time: it is true unless the stored
     * attribution is organic.
     */
    override fun invoke(reducer: ReduceContext<Game1ViewState>): Game1ViewState =
        reducer.state.copy(
            remaining = wbRemaining,
            remainingLimit = computedInitialTotalSpinsCount,
            wheelItemsWithAward = computedNewWheelItems,
            enabled = computedInitialHasReachedDailyMax,
            withdrawEnable = !vm.operateDataKv.getTenjinAttr().isOrganic,
        )
}
