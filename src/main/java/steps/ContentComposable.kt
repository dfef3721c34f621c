/*
 * Holds one dialog's data, eleven callbacks, the view model, two change-flag words and an index,
 * so that a later renderContent call can run one of two dialog composables again with exactly the
 * same arguments. Only the Composer is supplied at render time. Every other value is fixed at
 * construction, so new data or callbacks need a new instance.
 */
package steps

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ContentComposable(
    private val data: DialogData,
    private val noEnoughStep: () -> Any,
    private val exchangeCoin: () -> Any,
    private val stageOneRewarded: () -> Any,
    private val openNewUserRewarded: (Any?) -> Unit,
    private val stageTwoRewarded: () -> Any,
    private val signInRewarded: () -> Any,
    private val openRetryDialog: () -> Any,
    private val closeRewardedDialog: () -> Any,
    private val dismissRewardedDialog: () -> Any,
    private val openItemPurchaseFailed: () -> Any,
    private val openRewardedDialog: (Any?, Int?, Int?) -> Unit,
    private val viewModel: StepsViewModel,
    private val changedFlags: Int,
    private val changedDefaultFlags: Int,
    private val index: Int,
) {
    fun renderContent(composer: Composer, changed: Int) {
        // index 选择要重组的对话框组合函数
        when (index) {
            // Index 0 goes to StepsDialogs; any other value, such as 1 or -1, goes to
            // StepsDialogsContent. Both get the same thirteen stored values in the same order,
            // followed by the composer and the two flag words. Only changedFlags has its low bit
            // ORed in before updateChangedFlags (for example 6 becomes 7). changedDefaultFlags
            // passes through updateChangedFlags unchanged.
            0 -> StepsDialogs(
                data,
                noEnoughStep,
                exchangeCoin,
                stageOneRewarded,
                openNewUserRewarded,
                stageTwoRewarded,
                signInRewarded,
                openRetryDialog,
                closeRewardedDialog,
                dismissRewardedDialog,
                openItemPurchaseFailed,
                openRewardedDialog,
                viewModel,
                composer,
                updateChangedFlags(changedFlags or 1),
                updateChangedFlags(changedDefaultFlags),
            )
            else -> StepsDialogsContent(
                data,
                noEnoughStep,
                exchangeCoin,
                stageOneRewarded,
                openNewUserRewarded,
                stageTwoRewarded,
                signInRewarded,
                openRetryDialog,
                closeRewardedDialog,
                dismissRewardedDialog,
                openItemPurchaseFailed,
                openRewardedDialog,
                viewModel,
                composer,
                updateChangedFlags(changedFlags or 1),
                updateChangedFlags(changedDefaultFlags),
            )
        }
    }
}
