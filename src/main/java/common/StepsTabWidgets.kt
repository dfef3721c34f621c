/*
 * Shared widgets for the steps tab: a gap, activity and status-bar lookups, a row of three game
 * banners and a task list card. The banners come from a fixed list of background, title and
 * callback triples, each taking an equal share of the row. The task card draws one row per
 * non-null task, with a claim button or a check mark chosen by the task's finished flag.
 */
package common

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorbetix.step.R
import task.TaskItem

/** A vertical gap. */
@Composable
fun VerticalSpace(height: Dp) = Spacer(Modifier.height(height))

/** The activity that [this] context belongs to. */
fun Context.findActivity(): Activity = requireNotNull(app.notification.state.TypeUtils.findActivity(this)) { "no activity" }

/** The status bar's height ([util.statusBarHeight]). */
fun statusBarHeight(context: Context): Dp = util.statusBarHeight(context)

/** The three games' banners, side by side. */
@Composable
fun GamesRow(openGame1: () -> Unit, openGame2: () -> Unit, openGame3: () -> Unit, modifier: Modifier = Modifier) =
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The order of the triples fixes the order of the banners, left to right.
        listOf(
            Triple(R.drawable.bg_game1, R.drawable.img_game1_title, openGame1),
            Triple(R.drawable.bg_game2, R.drawable.img_game2_title, openGame2),
            Triple(R.drawable.bg_game3, R.drawable.img_game3_light, openGame3),
        ).forEach { (background, title, open) ->
            Column(Modifier.weight(1f).clickable(onClick = open), horizontalAlignment = Alignment.CenterHorizontally) {
                // Crop fills the 72 dp strip and cuts off whatever overflows.
                Image(painterResource(background), null, Modifier.fillMaxWidth().height(72.dp), contentScale = ContentScale.Crop)
                Image(painterResource(title), null, Modifier.height(20.dp))
            }
        }
    }

/** The task list: each task's label, its coins, and a button that claims it (hidden once done). */
@Composable
fun StepRewardsSection(tasks: List<TaskItem?>, modifier: Modifier = Modifier) =
    Card(modifier.padding(horizontal = 16.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(stringResource(R.string.title_completing_task_bonus), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // Null entries are dropped, so an all-null or empty list shows only the title.
            tasks.filterNotNull().forEach { task ->
                Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Taking the remaining width keeps the button or check mark at the row's end.
                    Column(Modifier.weight(1f)) {
                        Text(task.text, fontSize = 14.sp)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(painterResource(R.drawable.ic_coin), null, Modifier.size(14.dp))
                            Text("+${task.coin}", fontSize = 12.sp)
                        }
                    }
                    // A finished task shows a check mark instead of its button, so it cannot be
                    // claimed again from here.
                    if (!task.isFinish) {
                        Button(onClick = task.onClick) { Text(stringResource(R.string.text_go)) }
                    } else {
                        Text("✓", fontSize = 18.sp)
                    }
                }
            }
        }
    }
