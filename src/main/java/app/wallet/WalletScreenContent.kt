/*
 * Chooses the wallet layout by mode. Mode 0 gets WalletScreen and any other value gets
 * WalletActionsContent, and both receive the same providers, sign-in callback and view model.
 */
package app.wallet

import androidx.compose.runtime.Composable
import java.time.DayOfWeek

@Composable
private fun WalletScreenContent(
    balance: () -> Int,
    onWithdraw: () -> Unit,
    todayOfWeek: () -> DayOfWeek,
    rewardCoins: () -> Int,
    exchangeUnit: () -> Int,
    signIn: (DayOfWeek) -> Unit,
    viewModel: HistoryViewModel,
    mode: Int
) {
    // The balance, day, reward and unit arrive as lambdas and are passed on without being called,
    // so neither branch reads them here.
    when (mode) {
        0 -> {
            WalletScreen(
                balance,
                onWithdraw,
                todayOfWeek,
                rewardCoins,
                exchangeUnit,
                signIn,
                viewModel
            )
        }

        else -> {
            WalletActionsContent(
                balance,
                onWithdraw,
                todayOfWeek,
                rewardCoins,
                exchangeUnit,
                signIn,
                viewModel
            )
        }
    }
}
