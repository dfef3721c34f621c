/*
 * Checks that DataRepository takes its remote settings from the defaults XML put in place by
 * loadRemoteConfigDefaults, and falls back to code defaults when keys are dropped. MMKV is
 * initialised before each test, ahead of anything that builds the repository.
 */
package app.remote

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorbetix.step.data.pojo.remoteconfig.Game3
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        MMKV.initialize(context)
    }

    @Test
    fun valuesComeFromTheDefaultsXml() {
        loadRemoteConfigDefaults(context)
        // Built after the defaults load, so every read below meets the filled defaults cache.
        val repository = DataRepository()
        // no code default exists for these two: the values can only come from the XML
        assertEquals(100, repository.getStepExchange()!!.exchange_coins_every_100_steps)
        assertEquals(5000, repository.dailyTask!!.s2_steps)
        assertEquals(8, repository.game1().play_times)
        assertEquals(30L, repository.settings.getValue("native_ad_refresh_interval_seconds_in_dialog").asLong())
    }

    @Test
    fun anAbsentKeyFallsBackToTheCodeDefault() {
        // Dropping game3 and daily_tasks leaves the repository no XML value for either key.
        loadRemoteConfigDefaults(context, absent = setOf("game3", "daily_tasks"))
        val repository = DataRepository()
        assertEquals(Game3.Default, repository.getGame3())
        // With daily_tasks absent the result is null, whereas game3 falls back to Game3.Default.
        assertNull(repository.getDailyTask())
    }
}
