/*
 * Implements a composable (Composer, Int) -> Unit whose target is fixed at construction. receiver,
 * arg and block are stored untyped, and caseIndex decides how they are cast and which content
 * function receives them. invoke forwards straight to showDialog, which runs exactly one branch
 * per call and passes along the composer and a flag value computed from flags. Indices 0 to 6
 * reach layout, wrapping, theming, keyed-content and provision helpers, while 7 and above each
 * reach the Content function of one dialog node, which takes a Navigator and a Dialog.
 */
package app.ui.dialogs

import androidx.compose.foundation.lazy.layout.u5dd
import com.lorbetix.step.CashRedeemedSuccessDialogNode
import com.lorbetix.step.CouponRedeemedSuccessDialogNode
import com.lorbetix.step.ExchangeCoinsDialogNode
import com.lorbetix.step.GameNoRemainingTimeDialogNode
import com.lorbetix.step.GameRewardedDialogNode
import com.lorbetix.step.GenderChangeDialogNode
import com.lorbetix.step.HeightChangeDialogNode
import com.lorbetix.step.InterAdLoadingDialogNode
import com.lorbetix.step.MeasureUnitChangeDialogNode
import com.lorbetix.step.MotionSensorSensitivityChangeDialogNode
import com.lorbetix.step.NewUserRewardedDialogNode
import com.lorbetix.step.NoEnoughCoinsDialogNode
import com.lorbetix.step.NoEnoughStepsDialogNode
import com.lorbetix.step.NotificationPermissionRequesterDialogNode
import com.lorbetix.step.RateOnFeedbackDialogNode
import com.lorbetix.step.RatingDialogNode
import com.lorbetix.step.RewardedDialogNode
import com.lorbetix.step.RewardedErrorDialogNode
import com.lorbetix.step.RewardedLoadingDialogNode
import com.lorbetix.step.SignInRewardedDialogNode
import com.lorbetix.step.StageOneRewardedDialogNode
import com.lorbetix.step.StageTwoRewardedDialogNode
import com.lorbetix.step.StepGoalChangeDialogNode
import com.roudikk.guia.core.Dialog
import composition.Composer
import helpers.UiHelpers
import holder.ContentHolder
import keyed.KeyedContent
import layout.LayoutState
import owner.Owner
import provision.ProvidedValue
import provision.Provision
import runtime.ChangedFlags
import runtime.Navigator
import theme.ThemePalette
import theme.ThemeSettings
import theme.ThemeSpec
import ui.Modifier

/**
 * Shared composable lambda; [caseIndex] selects which content it renders.
 */
class DialogShowLambda(
    val receiver: Any,
    val arg: Any,
    val block: Any,
    val flags: Int,
    val caseIndex: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(
        p0: Composer,
        p: Int,
    ) {
        showDialog(p0, p)
    }

    fun showDialog(
        composer: Composer,
        i: Int,
    ) {
        // caseIndex must match the types stored in receiver, arg and block, because each branch
        // casts them, and a mismatch throws ClassCastException during composition.
        when (caseIndex) {
            // Here, as in most branches, the lowest bit is set before ChangedFlags.update: flags 6
            // becomes 7, while an odd value such as 5 passes through unchanged.
            0 -> u5dd.㹒(
                receiver as LazyItemsState,
                arg as LazyItemFactory,
                block as LayoutState,
                composer,
                ChangedFlags.update(flags or 1),
            )

            // arg reaches Wrap without a cast. The function-type cast on block only checks the
            // arity at runtime, so a lambda with incompatible parameter types fails only when it
            // is called.
            1 -> (receiver as ContentWrapper).Wrap(
                arg,
                block as (Composer, Int) -> Unit,
                composer,
                ChangedFlags.update(flags or 1),
            )

            // receiver must be a Modifier and arg a ThemeSpec here; the same three fields take
            // different types in every branch, so one instance only serves its own index.
            2 -> UiHelpers.Styled(
                receiver as Modifier,
                arg as ThemeSpec,
                block as (Composer, Int) -> Unit,
                composer,
                ChangedFlags.update(flags or 1),
            )

            3 -> UiHelpers.Themed(
                receiver as ThemePalette,
                arg as ThemeSettings,
                block as (Composer, Int) -> Unit,
                composer,
                ChangedFlags.update(flags or 1),
            )

            // arg and block both go to Content uncast, so ContentHolder receives whatever values
            // were stored.
            4 -> (receiver as ContentHolder).Content(
                arg,
                block,
                composer,
                ChangedFlags.update(flags) or 1,
            )

            // block must be a composable lambda here, while arg is passed through uncast.
            5 -> (receiver as KeyedContent).Content(
                arg,
                block as (Composer, Int) -> Unit,
                composer,
                ChangedFlags.update(flags or 1),
            )

            // Provide takes the Owner and the ProvidedValue first, then the nested content lambda
            // from block.
            6 -> Provision.Provide(
                receiver as Owner,
                arg as ProvidedValue,
                block as (Composer, Int) -> Unit,
                composer,
                ChangedFlags.update(flags or 1),
            )

            // From this index on, each case maps to one dialog node class with the same Content
            // signature: receiver is the node, arg must be a Navigator and block a Dialog.
            7 -> (receiver as CashRedeemedSuccessDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            8 -> (receiver as CouponRedeemedSuccessDialogNode).Content(
                arg as Navigator,
                block as Dialog,
                composer,
                ChangedFlags.update(flags or 1),
            )

            9 -> (receiver as ExchangeCoinsDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            10 -> (receiver as GameNoRemainingTimeDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            11 -> (receiver as GameRewardedDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            12 -> (receiver as GenderChangeDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            13 -> (receiver as HeightChangeDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            14 -> (receiver as InterAdLoadingDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            15 -> (receiver as MeasureUnitChangeDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            16 -> (receiver as MotionSensorSensitivityChangeDialogNode).Content(
                arg as Navigator,
                block as Dialog,
                composer,
                ChangedFlags.update(flags or 1),
            )

            17 -> (receiver as NewUserRewardedDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            18 -> (receiver as NoEnoughCoinsDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            19 -> (receiver as NoEnoughStepsDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            20 -> (receiver as NotificationPermissionRequesterDialogNode).Content(
                arg as Navigator,
                block as Dialog,
                composer,
                ChangedFlags.update(flags or 1),
            )

            21 -> (receiver as RateOnFeedbackDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            22 -> (receiver as RatingDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            23 -> (receiver as RewardedDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            24 -> (receiver as RewardedErrorDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            25 -> (receiver as RewardedLoadingDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            26 -> (receiver as SignInRewardedDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            27 -> (receiver as StageOneRewardedDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            // Index 28 is the last explicit case. Any other index, such as 29, 100 or -1, falls to
            // the following else branch, which casts receiver to StepGoalChangeDialogNode and
            // throws if it is anything else.
            28 -> (receiver as StageTwoRewardedDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
            else -> (receiver as StepGoalChangeDialogNode).Content(arg as Navigator, block as Dialog, composer, ChangedFlags.update(flags or 1))
        }
    }
}
