/*
 * Runs the app's real start-up through the androidx startup provider, then asks the global Koin
 * for each view model and use case. Those whose definitions read navigation arguments get them
 * through parametersOf, and two checks confirm the values arrive in the built objects. The rest
 * are resolved by class with no parameters. Any failed build throws and fails the test.
 * HomeViewModel asked for without its args must raise InstanceCreationException.
 */
package app.di

import android.os.Looper
import androidx.startup.InitializationProvider
import app.checkin.TaskListViewModel
import app.di3.WalletScreenViewModel
import app.effect.TaskViewModel
import app.exchange.InviteViewModel
import app.game1.Game1ViewModel
import app.newuser.CheckInViewModel
import app.profile.ProfileViewModel
import app.report.load.SettingsViewModel
import app.reward.ui.GameRewardViewModel
import app.wallet.HistoryViewModel
import com.lorbetix.step.Game1Node
import com.lorbetix.step.GameRewardedArgs
import com.lorbetix.step.HomeNode
import com.lorbetix.step.RewardedDialogNode
import com.lorbetix.step.ui.screen.withdraw.WithdrawViewModel
import exitdialog.NotificationViewModel
import game.GameADT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.error.InstanceCreationException
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import redeemcoupon.RewardViewModel
import rewarded.RewardedViewModel
import step.home.HomeViewModel
import steps.WalletUseCase

/** The Koin that the app starts builds every view model through the first commit's definitions. */
@RunWith(RobolectricTestRunner::class)
class AppDefinitionsTest {
    @Test
    fun theAppsKoinBuildsEachViewModelFromItsDefinition() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lorbetix.step.androidx-startup")
        // Draining the main looper finishes the start-up work queued there before Koin is read.
        shadowOf(Looper.getMainLooper()).idle()
        val koin = GlobalContext.get()

        // the navigation args reach the definitions as parameters
        koin.get<HomeViewModel> { parametersOf(HomeNode.HomeArgs(3)) }
        // Game1Args(true) must come back as navFromNotification.
        assertEquals(true, koin.get<Game1ViewModel> { parametersOf(Game1Node.Game1Args(true)) }.game1Args.navFromNotification)
        // The second value of RewardedDialogArgs, 70, must reach args.coins.
        assertEquals(70, koin.get<RewardedViewModel> { parametersOf(RewardedDialogNode.RewardedDialogArgs("steps", 70, 2)) }.args.coins)
        koin.get<GameRewardViewModel> { parametersOf(GameRewardedArgs(GameADT.entries.first(), 10, 1)) }
        koin.get<CheckInViewModel> { parametersOf(true) }
        // get by KClass with no parameters builds each of these; Any is only the declared return
        // type.
        listOf(ProfileViewModel::class, WalletUseCase::class, HistoryViewModel::class, SettingsViewModel::class,
            InviteViewModel::class, NotificationViewModel::class, TaskListViewModel::class, RewardViewModel::class,
            TaskViewModel::class, WithdrawViewModel::class, WalletScreenViewModel::class)
            .forEach { koin.get<Any>(it) }

        // Home's definition requires its args
        assertThrows(InstanceCreationException::class.java) { koin.get<HomeViewModel>() }
    }
}
