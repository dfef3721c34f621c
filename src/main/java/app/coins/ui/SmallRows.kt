/*
 * Small stateless Compose rows and blocks: each draws text, icons or blank cells from its
 * arguments and hands taps to the given callbacks. Where a whole row is tappable, clickable comes
 * before padding, so the padding is part of the tap area.
 */
package app.coins.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.milliseconds

/** A tappable row: [caption] taking [weight] of the width, then the chevron. */
@Composable
fun ToggleRow(onClick: () -> Any?, caption: String, modifier: Modifier, weight: Float) =
    Row(modifier.clickable { onClick() }.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Modifier.weight rejects zero or less, so those values fall back to 1, and the caption
        // then takes all the width the chevron leaves.
        Text(caption, Modifier.weight(if (weight > 0f) weight else 1f))
        TrailingChevron()
    }

/** A tappable summary: [value] of [goal] steps, [count] and the time between [since] and [duration] ms. */
@Composable
fun StepsSummary(value: Int, goal: Int, size: Int, onClick: () -> Any?, modifier: Modifier, count: Int, since: Long, duration: Long) =
    Column(modifier.clickable { onClick() }.padding(8.dp)) {
        // The font size is size in sp, or 16 sp when size is zero or negative.
        Text("$value / $goal", fontSize = androidx.compose.ui.unit.TextUnit(if (size > 0) size.toFloat() else 16f, androidx.compose.ui.unit.TextUnitType.Sp))
        // duration becomes a Kotlin Duration, so 90000 ms prints as 1m 30s.
        Text("$count · ${duration.milliseconds}")
    }

/** A grid of [rows] by [columns] blank cells, [start] apart across and [end] apart down. */
@Composable
fun SpacingGrid(start: Dp, end: Dp, rows: Int, columns: Int, modifier: Modifier) =
    Column(modifier, verticalArrangement = Arrangement.spacedBy(end)) {
        repeat(rows) {
            // Each cell is a square start wide, and start is also the gap, so 3 columns at 8 dp
            // make a row 40 dp wide.
            Row(horizontalArrangement = Arrangement.spacedBy(start)) { repeat(columns) { Box(Modifier.size(start)) } }
        }
    }

/** A setting: icon, [label], its value [units] and the chevron; tap runs [onClick]. */
@Composable
fun SettingRow(modifier: Modifier, icon: androidx.compose.ui.graphics.painter.Painter, label: String, units: String, onClick: () -> Any?, primary: Boolean) =
    Row(modifier.clickable { onClick() }.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.foundation.Image(icon, null, Modifier.size(24.dp))
        // The weight of 1 gives the label the leftover width, pushing units and the chevron to the
        // row's end.
        Text(label, Modifier.weight(1f).padding(start = 10.dp))
        Text(units, color = if (primary) app.ui.theme.PrimaryColor else androidx.compose.ui.graphics.Color(0xFF8D8D8D))
        TrailingChevron()
    }

/** An entry: icon, [label] over [supportingText], a badge of [badgeCount], then [trailingContent]. */
@Composable
fun EntryRow(
    onLeading: () -> Any?, onTrailing: () -> Any?, onClick: () -> Any?, label: String, badgeCount: Int?,
    icon: androidx.compose.ui.graphics.painter.Painter, iconContentDescription: String, supportingText: String, enabled: Boolean,
    trailingContent: (Any?, Any?) -> Any?,
) = Row(Modifier.clickable(enabled) { onClick() }.padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
    // The icon has its own tap for onLeading, inside the row's tap for onClick; enabled gates
    // every tap in the entry.
    androidx.compose.foundation.Image(icon, iconContentDescription, Modifier.size(28.dp).clickable(enabled) { onLeading() })
    Column(Modifier.weight(1f).padding(start = 10.dp)) {
        Text(label)
        if (supportingText.isNotEmpty()) Text(supportingText, color = androidx.compose.ui.graphics.Color(0xFF767676))
    }
    // Only null hides the badge; a count of 0 still shows "0".
    if (badgeCount != null) Text("$badgeCount", Modifier.padding(horizontal = 6.dp), color = app.ui.theme.PrimaryColor)
    // trailingContent gets the current composer and changed 0, so the skip test of this package's
    // lambdas never passes and it always composes. Taps on it run onTrailing.
    Box(Modifier.clickable(enabled) { onTrailing() }) { trailingContent(androidx.compose.runtime.currentComposer, 0) }
}

/** The week's step counts against [goal], one row per day; [today]'s row is bold. */
@Composable
fun WeekSteps(days: List<com.lorbetix.step.data.pojo.DayStepsData>, today: com.lorbetix.step.data.pojo.DayStepsData, goal: Int, modifier: Modifier) =
    Column(modifier) {
        // today's row is found by equal dayInstant, so every day sharing that instant is bold and
        // the rest use the default weight.
        days.forEach { day ->
            Text(
                "${day.steps} / $goal",
                fontWeight = if (day.dayInstant == today.dayInstant) androidx.compose.ui.text.font.FontWeight.Bold else null,
            )
        }
    }
