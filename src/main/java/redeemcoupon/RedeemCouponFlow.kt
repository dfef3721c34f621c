/*
 * Connects the redeem-coupon screen to its Orbit view model. Input reaches the view model through
 * extension functions: the coupon is set, field edits go to an input handler, and Redeem validates
 * the email inside an intent. A valid address leads to GiftCardFetch, which shows the rewarded ad,
 * waits for it to finish and only then deducts the coins. The outcome reaches the screen as a
 * RewardEvent side effect, read through event().
 */
package redeemcoupon

import ads.reward.Game2Flows
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.mvi.IntentScope
import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import kotlin.coroutines.Continuation

/** The outcome of a gift-card redeem, as the redeem screen sees it. */
sealed interface RewardEvent

/**
 * Groups the two event objects so their names read as RewardActionEvent members.
 */
object RewardActionEvent {
    /** Coins were deducted; the success dialog opens. */
    data object RewardRedeemedSuccessfully : RewardEvent

    /** The email address was refused; nothing is redeemed. */
    data object RewardRedeemFailed : RewardEvent
}

/** Posted once the coupon's coins are deducted. */
val RedeemSucceeded: RewardEvent get() = RewardActionEvent.RewardRedeemedSuccessfully

/** Posted when the email address does not match [RewardViewModel.emailRegex]. */
val EmailInvalidResult: RewardEvent get() = RewardActionEvent.RewardRedeemFailed

/** Sets the coupon in the state. */
typealias ScratchRange = CouponReducer

/** The event log the redeem code writes to. */
val RewardViewModel.tracker: common.Analytics get() = common.Analytics

/** The screen's one-shot redeem events. */
fun RewardViewModel.event(): Flow<RewardEvent> = container.sideEffectFlow.filterIsInstance()

/** The screen's state. */
fun RewardViewModel.state(): StateFlow<RedeemedCouponViewState> = container.stateFlow

/** Takes the coupon being redeemed. */
suspend fun RewardViewModel.setCoupon(coupon: RedeemedPrize.Coupon) = redeemCoupon(coupon)

/** "Redeem now": checks the email address and, when valid, redeems. */
fun RewardViewModel.performRedeem() {
    // The check and any redeem run inside the intent, so they use the container's state and
    // side-effect channel.
    intent { EmailValidationCollector(this@performRedeem).invoke(this) }
}

/**
 * Index 0 routes the edit to the email field, as index 1 does for the message field.
 */
fun RewardViewModel.onEmailChanged(value: TextFieldValue) = RedeemInputHandler(this, 0).invoke(value)

fun RewardViewModel.onMessageChanged(value: TextFieldValue) = RedeemInputHandler(this, 1).invoke(value)

/** Intent of [redeemCoupon]: remembers the coupon's price and shows the coupon. */
class CouponRedeemIntent(
    private val viewModel: RewardViewModel,
    private val coupon: RedeemedPrize.Coupon,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (SimpleSyntax<RedeemedCouponViewState, Any>) -> Unit {
    // Hands the whole intent body to the collector with the same syntax, so its state changes land
    // in this intent.
    override suspend fun invoke(scope: SimpleSyntax<RedeemedCouponViewState, Any>) =
        RedeemCouponCollector(viewModel, coupon).invoke(scope)
}

/** Runs [giftCard] for a valid email address. */
class GiftCardLoader(
    private val viewModel: RewardViewModel,
    private val scope: SimpleSyntax<RedeemedCouponViewState, Any>,
) {
    /**
     * Runs the gift-card step in the caller's syntax rather than in a new intent.
     */
    suspend fun invoke() = viewModel.giftCard(scope)
}

/** The gift-card redeem: a rewarded ad, then the coupon's coins are deducted. */
class GiftCardFetch(
    private val viewModel: RewardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val scope: IntentScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.rewardedAdHelper.show("withdraw_redeem")
        // Suspends until the ad-finished flow emits once; if it never emits, no coins are
        // deducted.
        Game2Flows.adFinished.first()
        // Coins are deducted only after the ad, in the syntax this fetch was built with.
        @Suppress("UNCHECKED_CAST")
        CoinDeductionCollector(viewModel, scope as SimpleSyntax<RedeemedCouponViewState, Any>).invoke()
    }
}

/** Updates the message field. */
class LoadPrizesContinuation(private val messageField: TextFieldValue) {
    /**
     * Hands the new message value to the state update on the given syntax.
     */
    suspend fun invoke(scope: SimpleSyntax<RedeemedCouponViewState, Any>) = scope.onPrizesLoaded(messageField)
}

/** The named-argument form of [RedeemCouponForm] that [RedeemScreenBody] calls. */
@Composable
fun RedeemCouponForm(
    coupon: RedeemedPrize.Coupon?,
    emailField: TextFieldValue,
    messageField: TextFieldValue,
    onRedeem: () -> Unit,
    onEmailChanged: (TextFieldValue) -> Unit,
    onMessageChanged: (TextFieldValue) -> Unit,
) = RedeemCouponForm(coupon, emailField, messageField, onRedeem, onEmailChanged, onMessageChanged, Modifier)

/** The redeem-coupon screen under the name its node calls. */
object RedeemedCouponUi {
    // Maps the node's names onto the screen's: onBack becomes navUp, and onRedeem opens the
    // success dialog.
    @Composable
    fun RedeemedCouponScreen(coupon: RedeemedPrize.Coupon, onRedeem: () -> Unit, onBack: () -> Unit) =
        RedeemedCouponScreen(coupon = coupon, navUp = onBack, openSuccessfullyDialog = onRedeem)
}
