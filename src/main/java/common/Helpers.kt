package common

import androidx.compose.runtime.Composable
import screens.RedeemDialogs

/** R8-merged static holder of app and library functions; each member names what it is. */
object Helpers {
    /** The "coupon redeemed" dialog. */
    @Composable
    fun CouponRedeemedSuccessDialog(onDismiss: () -> Unit) = RedeemDialogs.CouponRedeemedSuccessDialog(onDismiss)
}
