/*
 * Suspends for five seconds, then calls OffsetFactory.dismiss only if the navigator's current node
 * is still an InterAdLoadingDialogNode, so any other current node is left alone.
 */
package app.dialogs

import app.navigation.Navigator
import app.offset.OffsetFactory
import com.lorbetix.step.InterAdLoadingDialogNode
import kotlinx.coroutines.delay

public suspend fun dismissAdLoading(navigatorState: Navigator): Unit {
    delay(5000L)
    if (OffsetFactory.currentNode(navigatorState) is
        InterAdLoadingDialogNode
    ) {
        OffsetFactory.dismiss(navigatorState)
    }
}
