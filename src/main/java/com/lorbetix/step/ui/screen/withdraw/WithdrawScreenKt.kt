/*
 * Builds the withdraw screen in Compose. WithdrawScreen gets a WithdrawViewModel from Koin and
 * hands it to WithdrawContent, which reads the Orbit state and maps side effects to the navigation
 * callbacks. A Scaffold puts ExchangeSection (back button, title and coins exchange card) in the
 * top bar and PrizeSection below it, which lays prizes out in a wrapping row of equal-weight
 * items. A prize tap only reaches the view model through onPrizeClick with the prize's list index;
 * navigation happens only when a side effect arrives, not directly from the tap.
 */
package com.lorbetix.step.ui.screen.withdraw

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.lorbetix.step.R
import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun WithdrawScreen(navUp: () -> Unit,
                   openRedeemedCoupon: (RedeemedPrize.Coupon) -> Unit,
                   openRedeemedCash: (RedeemedPrize.Cash) -> Unit,
                   openNoEnoughCoinsDialog: () -> Unit,) {
    // The view model is scoped to the current LocalViewModelStoreOwner; if none is provided,
    // checkNotNull throws IllegalStateException with this message instead of creating an unscoped
    // instance.
    val viewModel: WithdrawViewModel =
        koinViewModel(
            viewModelStoreOwner = checkNotNull(value = LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        )
    WithdrawContent(
        navUp = navUp,
        openRedeemedCoupon = openRedeemedCoupon,
        openRedeemedCash = openRedeemedCash,
        openNoEnoughCoinsDialog = openNoEnoughCoinsDialog,
        viewModel = viewModel
    )
}

@Composable
internal fun ExchangeSection(showCurrency: Boolean, extra: Int?, exchangeUnit: CoinsExchangeUnit, onClick: () -> Unit,) {
    // Height from statusBarHeightDp becomes a spacer above the back row, pushing the header's
    // content down by that amount.
    val topInset: Dp = statusBarHeightDp(LocalContext.current)
    Column(modifier = Modifier.fillMaxWidth()) {
        VerticalSpacer(height = topInset)
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onClick) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            Text(text = stringResource(id = R.string.text_withdraw), fontSize = 20.sp)
        }
        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 18.dp),
            shape = RoundedCornerShape(10),
            color = WithdrawCardBackground,
        ) {
            CoinsExchangeContent(
                showCurrency = showCurrency,
                extra = extra,
                exchangeUnit = exchangeUnit
            )
        }
    }
}

@Composable
private fun WithdrawContent(navUp: () -> Unit, openRedeemedCoupon: (RedeemedPrize.Coupon) -> Unit, openRedeemedCash: (RedeemedPrize.Cash) -> Unit, openNoEnoughCoinsDialog: () -> Unit, viewModel: WithdrawViewModel,) {
    val _withdrawDetailsContext: Context = LocalContext.current
    // SideEffect runs after every successful recomposition of this function, so preloadRewardedAd
    // is called again on each recomposition, not just once.
    SideEffect { viewModel.preloadRewardedAd(_withdrawDetailsContext) }
    val uiState by viewModel.collectAsState()
    // Each side effect maps to exactly one callback: a coupon or cash effect forwards its prize,
    // and NoEnoughCoins opens the dialog.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is WithdrawSideEffect.OpenRedeemedCoupon -> openRedeemedCoupon(sideEffect.coupon)
            is WithdrawSideEffect.OpenRedeemedCash -> openRedeemedCash(sideEffect.cash)
            is WithdrawSideEffect.NoEnoughCoins -> openNoEnoughCoinsDialog()
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ExchangeSection(
                showCurrency = uiState.showCurrency,
                extra = uiState.extra,
                exchangeUnit = uiState.exchangeUnit,
                onClick = navUp
            )
        },
    ) { paddingValues ->
        PrizeSection(
            currency = stringResource(id = R.string.text_currency_cny),
            showCurrency = uiState.showCurrency,
            isCoupon = uiState.isCoupon,
            list = uiState.prizes,
            onClick = { index, prize -> viewModel.onPrizeClick(index, prize) },
            modifier = Modifier.padding(paddingValues)
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PrizeSection(currency: String, showCurrency: Boolean, isCoupon: Boolean?, list: List<RedeemedPrize>, onClick: (Int, RedeemedPrize) -> Unit, modifier: Modifier = Modifier,) {
    Column(modifier = modifier) {
        // isCoupon chooses the title; when it is null the Text is still laid out with an empty
        // string, so its padding still takes space.
        val title = when (isCoupon) {
            true -> stringResource(id = R.string.text_choose_a_coupon)
            false -> stringResource(id = R.string.text_choose_an_amount)
            null -> ""
        }
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // Items wrap onto new lines when a row is full, and weight(1f) on each item shares the
        // row's remaining width equally among that row's items.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
        ) {
            list.forEachIndexed { _index, _item ->
                when (_item) {
                    is RedeemedPrize.Cash -> {
                        // Cash items get a 1-based position, e.g. the first prize at index 0 gets
                        // position 1, while the click still reports the 0-based index; coupon
                        // items get no position.
                        CashItem(
                            position = _index + 1,
                            currency = currency,
                            showCurrency = showCurrency,
                            cash = _item,
                            onClick = { onClick(_index, _item) },
                            modifier = Modifier
                                .padding(6.dp)
                                .weight(1f)
                        )
                    }
                    is RedeemedPrize.Coupon -> {
                        CouponItem(
                            currency = currency,
                            showCurrency = showCurrency,
                            coupon = _item,
                            onClick = { onClick(_index, _item) },
                            modifier = Modifier
                                .padding(6.dp)
                                .weight(1f)
                        )
                    }
                }
            }
        }
    }
}
