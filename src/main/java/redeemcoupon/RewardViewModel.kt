/*
 * An Orbit container host for the redeem screen that starts from EMPTY. It also holds mutable
 * fields the collectors share across intents: pendingAmount, validationJob and the two analytics
 * flags.
 */
package redeemcoupon

import androidx.lifecycle.ViewModel
import com.lorbetix.step.data.kvstore.WalletBizKv
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ads.reward.PreferencesStore

class RewardViewModel(
    val walletBizKv: WalletBizKv,
    val rewardedAdHelper: PreferencesStore
) : ViewModel(), ContainerHost<RedeemedCouponViewState, Any> {

    @Volatile
    var messageClicked: Boolean = false

    @Volatile
    var emailClicked: Boolean = false

    // Coin price of the coupon being redeemed, deducted once redemption completes
    var pendingAmount: Int = 0
    var validationJob: Job? = null

    private val state = container<RedeemedCouponViewState, Any>(RedeemedCouponViewState.EMPTY)
    override val container: Container<RedeemedCouponViewState, Any> get() = state
    val emailRegex = Regex("^[\\w-.]+@([\\w-]+\\.)+[\\w-]{2,4}$")
}
