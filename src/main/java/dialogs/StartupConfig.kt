/*
 * Builds the Koin application in one step and starts it as the global instance in another. init
 * must run before start, and the built application is kept in ComposerEmpty.koinApplication
 * between the two calls.
 */
package dialogs

import android.content.Context
import app.di.appModules
import app.steps.ComposerEmpty
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.koinApplication

/** Koin for the app: [init] builds it from the app's module definitions, [start] makes it the global one. */
object StartupConfig {
    fun init(context: Context) {
        ComposerEmpty.koinApplication = koinApplication {
            androidContext(context.applicationContext)
            modules(appModules)
        }
    }

    fun start() {
        // checkNotNull turns a missing init call into an IllegalStateException with this message.
        val koinApplication = checkNotNull(ComposerEmpty.koinApplication) { "StartupConfig.init was not called" }
        // A process starts the app once; under Robolectric every test makes a new Application.
        GlobalContext.stopKoin()
        // startKoin throws if a global Koin is already running; the stopKoin call above rules that
        // out.
        GlobalContext.startKoin(koinApplication)
    }
}
