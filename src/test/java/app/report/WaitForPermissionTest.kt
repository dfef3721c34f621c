/*
 * Checks that WaitForPermissionCoroutine sets the shared ready state to true only once both
 * conditions hold: the app is exempt from battery optimisation and MainActivity's focus state is
 * true. The same state object goes to both calls, so the second call has to change what the first
 * left behind.
 */
package app.report

import android.os.PowerManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.notification.IgnoreBatteryOptimizationRequester
import app.report.load.WaitForPermissionCoroutine
import com.lorbetix.step.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WaitForPermissionTest {
    @Test
    fun readyOnlyOnceExemptFromBatteryOptimisationAndFocused() = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The state starts at false, so the first assertion holds whether an unmet condition
        // writes false or leaves the value alone.
        val ready = mutableStateOf<Any?>(false)

        WaitForPermissionCoroutine(IgnoreBatteryOptimizationRequester(), activity, ready)
        assertEquals(false, ready.value)

        // Both conditions are met before the second call: Robolectric's PowerManager shadow now
        // reports the exemption, and the global focus flag is raised.
        shadowOf(activity.getSystemService(PowerManager::class.java))
            .setIgnoringBatteryOptimizations(activity.packageName, true)
        MainActivity.focusState.value = true
        WaitForPermissionCoroutine(IgnoreBatteryOptimizationRequester(), activity, ready)
        assertEquals(true, ready.value)
    }
}
