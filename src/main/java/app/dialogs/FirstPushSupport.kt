package app.dialogs

import app.notification2.PollingMessageProvider
import com.lorbetix.step.data.pojo.remoteconfig.PollingMessageConfig

/** The polling config of the user's attribution (getPollingConfig). */
val PollingMessageProvider.pollingConfig: PollingMessageConfig get() = getPollingConfig()

/** The id of the MMKV store that holds the next polling time (the provider's tag). */
val PollingMessageProvider.storeId: String get() = tag
