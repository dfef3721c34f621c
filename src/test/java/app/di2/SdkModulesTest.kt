/*
 * Builds a standalone Koin from the core and ads modules plus an in-memory Room database, without
 * the app's global start-up. It checks that the step-tracking singletons registered across both
 * modules resolve to one shared StepTracker and StepRecorder.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.StepRecordRepository
import app.report2.AdConfigRepository
import app.steps.SensorRegistration
import app.steps.StepRecorder
import app.steps.StepSensorController
import app.steps.StepTracker
import com.lorbetix.step.data.db.StepAppDB
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkModulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun coreAndAdsModulesShareOneStepTracker() {
        MMKV.initialize(context)
        // CORE_MODULE and ADS_MODULE are functions applied to a fresh Module, which they fill with
        // their definitions.
        val core = Module().also { SdkModuleRegistrar.CORE_MODULE(it) }
        val ads = Module().also { SdkModuleRegistrar.ADS_MODULE(it) }
        val database = module {
            // The in-memory database starts empty on each run. Main-thread queries are allowed
            // because Robolectric runs tests on the main thread.
            single { Room.inMemoryDatabaseBuilder(context, StepAppDB::class.java).allowMainThreadQueries().build() }
            single { StepRecordRepository(get<StepAppDB>().stepDao()) }
        }
        // koinApplication makes an isolated instance rather than the global one, which is why it
        // is closed at the end.
        val koin = koinApplication { androidContext(context); modules(database, core, ads) }.koin
        val tracker = koin.get<StepTracker>()
        // the singletons are keyed by their own type, so each lookup gets the one instance
        assertSame(tracker, koin.get<SensorRegistration>().tracker)
        assertSame(tracker, koin.get<StepSensorController>().tracker)
        // The tracker's store must be the same StepRecorder singleton that Koin hands out
        // directly.
        assertSame(koin.get<StepRecorder>(), tracker.store)
        assertNotNull(koin.get<AdConfigRepository>())
        koin.close()
    }
}
