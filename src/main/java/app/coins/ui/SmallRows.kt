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
        Text(caption, Modifier.weight(if (weight > 0f) weight else 1f))
        TrailingChevron()
    }

/** A tappable summary: [value] of [goal] steps, [count] and the time between [since] and [duration] ms. */
@Composable
fun StepsSummary(value: Int, goal: Int, size: Int, onClick: () -> Any?, modifier: Modifier, count: Int, since: Long, duration: Long) =
    Column(modifier.clickable { onClick() }.padding(8.dp)) {
        Text("$value / $goal", fontSize = androidx.compose.ui.unit.TextUnit(if (size > 0) size.toFloat() else 16f, androidx.compose.ui.unit.TextUnitType.Sp))
        Text("$count · ${duration.milliseconds}")
    }

/** A grid of [rows] by [columns] blank cells, [start] apart across and [end] apart down. */
@Composable
fun SpacingGrid(start: Dp, end: Dp, rows: Int, columns: Int, modifier: Modifier) =
    Column(modifier, verticalArrangement = Arrangement.spacedBy(end)) {
        repeat(rows) {
            Row(horizontalArrangement = Arrangement.spacedBy(start)) { repeat(columns) { Box(Modifier.size(start)) } }
        }
    }
