/*
 * Seeds the app's Room database with four hourly step records, then starts the app and checks the
 * Reports tab's day, week and month charts and totals, including moving the week and month back
 * and forward. Totals are read from Compose text, while the charts are chart Views found by
 * walking the activity's view tree. The day and week line charts are told apart by their x-axis
 * span in seconds. The default time zone is switched for the test and restored afterwards, and
 * every date is computed in that zone so the expected slots line up with the app's.
 */
package app.report

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import com.lorbetix.step.MainActivity
import com.lorbetix.step.startMainActivity
import org.robolectric.android.controller.ActivityController
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.StepRecordRepository
import calendar.Analytics
import chartview.ChartView
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.lorbetix.step.R
import com.lorbetix.step.data.db.StepAppDB
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the app's start: Home → Reports tab shows day, week and month from the hourly step records. */
@RunWith(RobolectricTestRunner::class)
class ReportsStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null
    /**
     * Captured at construction, before setUp changes the default, so tearDown can put it back.
     */
    private val savedZone = java.util.TimeZone.getDefault()
    /**
     * A getter, so it always reads the zone setUp installed, not the one at construction.
     */
    private val zone get() = TimeZone.currentSystemDefault()

    @Before
    fun setUp() {
        // away from UTC (São Paulo, UTC-3), where a day's start is no whole number of Float seconds
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Sao_Paulo"))
        MMKV.initialize(ApplicationProvider.getApplicationContext<Context>())
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        java.util.TimeZone.setDefault(savedZone)
    }

    @Test
    fun reportsTabShowsDayWeekAndMonthFromTheStepRecordsAndMovesTheWeek() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the records an earlier launch left in the app's database (AppModules' "step_app_db")
        val db = Room.databaseBuilder(context, StepAppDB::class.java, "step_app_db").build()
        val records = StepRecordRepository(db.stepDao())

        val today = Analytics.startOfDay(Clock.System.now(), zone)
        // The week begins on Sunday, as the labels below show; going back 7 days from this week's
        // start gives last week's Sunday at midnight.
        val lastSunday = Analytics.startOfWeek(today, zone).minus(7, DateTimeUnit.DAY, zone)
        // Two records today at 0:00 and 9:00 (800 steps), and two last week on Monday at 10:00 and
        // Wednesday at 15:00 (3000 steps).
        val stored = mapOf(
            today to 300,
            today.plus(9, DateTimeUnit.HOUR, zone) to 500,
            lastSunday.plus(1, DateTimeUnit.DAY, zone).plus(10, DateTimeUnit.HOUR, zone) to 1000,
            lastSunday.plus(3, DateTimeUnit.DAY, zone).plus(15, DateTimeUnit.HOUR, zone) to 2000,
        )
        runBlocking { stored.forEach { (hour, steps) -> records.saveHour(hour, steps) } }
        // Closed before the app opens the same database file.
        db.close()

        controller = startMainActivity()
        val activity = controller!!.get()
        compose.mainClock.advanceTimeBy(4_000)
        // Waiting for Home's text ensures the start has finished before switching tabs.
        waitForText("Exchange coins")
        compose.onNodeWithContentDescription("Reports tab").performClick()

        // Day: 24 hourly slots; 800 steps / 24 = 33
        // the reports are read from Room off the main thread
        waitForText("Total: 800    Avg: 33")
        // 86,400 s is one day, which singles out the day chart.
        val dayChart = charts(activity).filterIsInstance<LineChart>().single { it.xAxis.axisMaximum - it.xAxis.axisMinimum == 86400f }
        val hourly = dayChart.data.dataSets.single().entries
        assertEquals(24, hourly.size)
        assertEquals(300f, hourly[0].y)
        // Slot 9 is the 9:00 hour.
        assertEquals(500f, hourly[9].y)
        assertEquals(800f, hourly.sumOf { it.y.toDouble() }.toFloat())
        // its x axis reads as hours of the day
        assertEquals(listOf("0:00", "9:00", "24:00"), listOf(0, 9, 24).map { dayChart.xAxis.getLabel(dayChart.xAxis.axisMinimum + it * 3600) })

        // This week: seven day slots, today's holding both of today's hours: 800 / 7 = 114; the x axis reads as day names
        compose.onNodeWithText("Total: 800    Avg: 114").assertExists()
        val week = weekChart(activity).data.dataSets.single().entries
        assertEquals(7, week.size)
        // Only one day slot holds steps: today's 300 + 500.
        assertEquals(listOf(800f), week.map { it.y }.filter { it > 0f })
        assertEquals(listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"), week.map { weekChart(activity).xAxis.getLabel(it.x) })

        // Month: one slot per day of the month, last week's days when they are in it
        val month = today.toLocalDateTime(zone).month
        // Last week's records count only when they fall in the current month; in a month's first
        // days they may not.
        val monthTotal = stored.filterKeys { it.toLocalDateTime(zone).month == month }.values.sum()
        // The end of the month's range gives its last day, so dayOfMonth is the number of days,
        // e.g. 30.
        val daysInMonth = (Analytics.endOfRange(today, zone).toLocalDateTime(zone).dayOfMonth)
        // Integer division: 800 steps over 30 days reads Avg: 26.
        compose.onNodeWithText("Total: $monthTotal    Avg: ${monthTotal / daysInMonth}").assertExists()
        val monthChart = charts(activity).filterIsInstance<ChartView>().single()
        val bars = monthChart.data.dataSets.single().entries
        assertEquals(daysInMonth, bars.size)
        assertEquals(monthTotal.toFloat(), bars.sumOf { it.y.toDouble() }.toFloat())
        // each bar is labelled with its own day
        assertEquals((1..daysInMonth).map { "${month.value}/$it" }, bars.map { monthChart.xAxis.getLabel(it.x) })

        // The marker shows the value of the highlighted bar (today's day slot: 800)
        compose.runOnIdle {
            // Highlights the bar at today's start in epoch seconds, the month chart's x unit.
            monthChart.highlightValue(today.epochSeconds.toFloat(), 0)
            // Drawing onto an offscreen bitmap makes the chart draw its marker, which refreshes
            // the marker's text for the highlight.
            monthChart.draw(Canvas(Bitmap.createBitmap(monthChart.width, monthChart.height, Bitmap.Config.ARGB_8888)))
            assertEquals("800", monthChart.marker.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        }

        // The week's back arrow (the third clickable: day back, day forward, week back) shows last week:
        // 3000 steps over its seven day slots = 428
        compose.onAllNodes(arrow)[2].performScrollTo().performClick()
        waitForText("Total: 3000    Avg: 428")
        val lastWeek = weekChart(activity)
        // The week axis starts at last Sunday's epoch seconds.
        assertEquals(lastSunday.epochSeconds.toFloat(), lastWeek.xAxis.axisMinimum)
        // In Sunday-first order, Monday holds 1000 and Wednesday 2000.
        assertEquals(listOf(0f, 1000f, 0f, 2000f, 0f, 0f, 0f), lastWeek.data.dataSets.single().entries.map { it.y })
        compose.onAllNodesWithText("Total: 800    Avg: 114").assertCountEquals(0)
        // and its forward arrow back to this week
        compose.onAllNodes(arrow)[3].performScrollTo().performClick()
        waitForText("Total: 800    Avg: 114")

        // The month's back arrow shows last month: one slot per day, holding last week's days that fall in it
        val lastMonthStart = Analytics.startOfMonth(today, zone).minus(1, DateTimeUnit.MONTH, zone)
        // Only stored records in last month's calendar month count; if last week lies wholly in
        // this month, the total is 0.
        val lastMonthTotal = stored.filterKeys { it.toLocalDateTime(zone).month == lastMonthStart.toLocalDateTime(zone).month }.values.sum()
        val lastMonthDays = Analytics.endOfRange(lastMonthStart, zone).toLocalDateTime(zone).dayOfMonth
        // The fifth clickable, the month's back arrow.
        compose.onAllNodes(arrow)[4].performScrollTo().performClick()
        waitForText("Total: $lastMonthTotal    Avg: ${lastMonthTotal / lastMonthDays}")
        // monthChart is the same view instance, now holding last month's days.
        assertEquals(lastMonthDays, monthChart.data.dataSets.single().entries.size)
    }

    /** The report's period arrows: the clickables that are not the bottom bar's tabs. */
    private val arrow = hasClickAction() and !hasContentDescription(" tab", substring = true)

    /**
     * Polls for up to 10 s until some node shows exactly this text.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * 518,400 s is six days (6 × 86,400), the span from the first day slot to the seventh.
     */
    private fun weekChart(activity: android.app.Activity) =
        charts(activity).filterIsInstance<LineChart>().single { it.xAxis.axisMaximum - it.xAxis.axisMinimum == 518400f }

    /**
     * Collects every chart View below the decor view, depth first.
     */
    private fun charts(activity: android.app.Activity): List<Chart<*>> {
        val found = mutableListOf<Chart<*>>()
        fun walk(view: View) {
            if (view is Chart<*>) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Lets pending composition and layout finish, so newly shown charts are in the view tree.
        compose.waitForIdle()
        walk(activity.window.decorView)
        return found
    }
}
