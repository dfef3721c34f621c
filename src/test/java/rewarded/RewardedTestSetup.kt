package rewarded

import ads.reward.PreferencesStore
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.hasText
import app.proxy.CoroutineHelper
import app.remote.AccountRepository
import app.remote.DataRepository
import app.remote.UserRepository
import app.remote.loadRemoteConfigDefaults
import app.welvevan.AdManager
import app.withdraw.WithdrawViewModel
import com.lorbetix.step.ScreenDestinationNode
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.roudikk.guia.core.rememberNavigator
import com.tencent.mmkv.MMKV
import kotlinx.parcelize.Parcelize
import navigation.Navigator
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric

/** A plain screen under the dialogs. */
@Parcelize
object BaseScreen : ScreenDestinationNode() {
    @Composable
    override fun renderContent(navigator: Navigator) = Text("base screen")
}

/**
 * MMKV, the Remote Config defaults and Koin with what the rewarded dialogs take from it, built as
 * the app's definitions build them (RewardedViewModelDefinition: args from the parameters, the
 * interstitial helper, the wallet; the loader's model is a factory on the rewarded-ad helper).
 */
fun startRewardedKoin(context: Context): WalletBizKv {
    MMKV.initialize(context)
    CoroutineHelper.appContext = context
    loadRemoteConfigDefaults(context)
    val wallet = WalletBizKv()
    startKoin {
        androidContext(context)
        modules(module {
            single { wallet }
            single { UserOperateDataKv(context) }
            single { DataRepository() }
            single { UserRepository() }
            single { AccountRepository(get()) }
            single { PreferencesStore(context, get(), get()) }
            single { AdManager(get(), get(), get()) }
            viewModel { RewardedViewModel(get(), get(), get()) }
            factory { WithdrawViewModel(get()) }
        })
    }
    return wallet
}

/** Shows [BaseScreen] in an activity and returns its navigator. */
fun showNavigator(): Navigator {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    lateinit var navigator: Navigator
    activity.setContent {
        navigator = rememberNavigator(BaseScreen, routes.navigatorConfig)
        navigator.NavContainer()
    }
    return navigator
}

fun ComposeTestRule.waitForText(text: String) =
    waitUntil(5_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
