/*
 * Adapts a two-argument function type either to open a CashRedeemedSuccessDialogNode or to emit
 * composable permission content, based on the caseIndex fixed at construction. Arguments arrive
 * untyped, so each branch casts them to the shape its case needs: two strings for case 0, or a
 * Composer and an int of change flags for the others. The composable cases go through
 * showPermissionGate, which may skip the group before it chooses between a text entry and a
 * PermissionGateNode.
 */
package app.dialogs

import androidx.compose.runtime.Composer
import app.actions.NavigatorAction
import app.analytics.SnapshotStateFactory
import app.navigation.Navigator
import app.notification.state.TypeUtils
import app.offset.OffsetFactory
import app.permission.PermissionGateNode
import app.proxy.CoroutineHelper
import com.lorbetix.step.CashRedeemedSuccessDialogNode
import com.lorbetix.step.R

// caseIndex 0 opens the cash redeemed dialog; the other cases render composable content.
public class CashRedeemDialogLambda(
    private val navigatorState: Navigator,
    private val caseIndex: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when {
            caseIndex == 0 -> {
                // These casts throw ClassCastException if the caller passes values that are not
                // Strings; the first argument is the cash text and the second is the account
                // address.
                val cashText =
                    first as String
                val accountAddress =
                    second as String

                val node =
                    CashRedeemedSuccessDialogNode(
                        cashText,
                        accountAddress,
                    )
                OffsetFactory.show(
                    navigatorState,
                    node,
                )
            }
            else -> when {
                caseIndex == 1 -> showPermissionGate(first as Composer, (second as Number).toInt())
                else -> showPermissionGate(first as Composer, (second as Number).toInt())
            }
        }
    }

    private fun showPermissionGate(composer: Composer, changed: Int): Unit {
        // When the change flags mark nothing as changed and the composer is skipping, the whole
        // group is skipped and nothing is emitted.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (caseIndex) {
            1 -> {
                val node = NavigatorAction(navigatorState)
                CoroutineHelper.showText(
                    navigatorState = node,
                    title = SnapshotStateFactory.stringResource(R.string.text_manage_permissions, composer),
                    modifier = null,
                    size = 0f,
                    composer = composer,
                    changed = 0,
                    mask0 = 12,
                )
            }

            else -> {
                // Any caseIndex other than 1 that reaches here, such as 2, shows a
                // PermissionGateNode built around the same navigator.
                TypeUtils.showNode(
                    node = PermissionGateNode(driveStateStore = navigatorState),
                    modifier = null,
                    composer = composer,
                    changed = 0,
                    mask0 = 2,
                )
            }
        }
    }
}
