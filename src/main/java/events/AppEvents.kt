package events

import ads.reward.Game2Flows
import kotlinx.coroutines.flow.Flow

/** App-wide events the reward dialogs listen to. */
object AppEvents {
    /** The rewarded ad a dialog waits on has finished; the dialog clears its loading flag. */
    val refresh: Flow<Unit> get() = Game2Flows.adFinished

    /** The same event, under the name the check-in dialog reads. */
    val flow: Flow<Unit> get() = Game2Flows.adFinished
}
