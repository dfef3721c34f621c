/*
 * Calls AppStartup.fetchAndMarkFirstLaunchOnce with a three-second duration, then resolves
 * UserOperateDataKv from the global Koin container and asks it to try first-launch configuration.
 */
package app.dialogs

import com.lorbetix.step.data.kvstore.UserOperateDataKv
import org.koin.core.context.GlobalContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public suspend fun firstLaunchConfig(): Unit {
    val duration = 3.toDuration(DurationUnit.SECONDS)
    AppStartup.fetchAndMarkFirstLaunchOnce(duration)
    // Throws IllegalStateException if Koin has not been started.
    val koinApplication =
        GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started".toString())
    val userOperateDataKv =
        koinApplication.get<UserOperateDataKv>()
    userOperateDataKv.tryToConfigureFirstLaunch()
}
