package ads.reward

import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's event flows (an R8-merged static holder in the release build). */
object Game2Flows {
    /** Rewarded-ad results: one Unit each time the user earns an ad's reward. */
    val adFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The same rewarded-ad results, under the name the redeem-picture code reads. */
    val default get() = adFinished

    /** The rewarded-ad results ([adFinished]), under the names the Steps tab and its dialogs read. */
    val defaultFlow get() = adFinished
    val game2Flow get() = adFinished
    val dailyFlow get() = adFinished
    val flow get() = adFinished
    val bubbleFlow get() = adFinished
}
