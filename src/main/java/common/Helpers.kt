package common

import androidx.compose.runtime.Composable
import app.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import screens.RedeemDialogs
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** R8-merged static holder of app and library functions; each member names what it is. */
object Helpers {
    /** The "coupon redeemed" dialog. */
    @Composable
    fun CouponRedeemedSuccessDialog(onDismiss: () -> Unit) = RedeemDialogs.CouponRedeemedSuccessDialog(onDismiss)

    /** kotlinx launch with its defaulted arguments passed as null. */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend (CoroutineScope) -> Unit,
        defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    /** The app's event log. */
    fun logEvent(name: String) = Analytics.logEvent(name)
}
