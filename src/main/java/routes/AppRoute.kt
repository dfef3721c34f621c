/*
 * Holds a navigation block that takes its navigator as Any?. Anything but a Guia Navigator, or a
 * top node other than InterAdLoadingDialogNode, leaves the stack unchanged.
 */
package routes

import app.offset.OffsetFactory
import com.lorbetix.step.InterAdLoadingDialogNode
import com.roudikk.guia.core.Navigator

/** Navigation blocks that the ad flows send through app.dialogs.NavigationHost. */
object AppRoute {
    /** Closes the inter-ad loading dialog if it is the dialog on top. */
    @JvmField
    val USER_DATA: (Any?) -> Unit = { navigator ->
        if (navigator is Navigator && OffsetFactory.currentNode(navigator) is InterAdLoadingDialogNode) {
            OffsetFactory.dismiss(navigator)
        }
    }
}
