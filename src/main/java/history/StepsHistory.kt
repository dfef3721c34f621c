/*
 * Draws one bar per day of the week list, scaled against the larger of the goal and the best day.
 * Today's entry is swapped for the live today value, and today's label is shown darker.
 */
package history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.LocaleNames
import com.lorbetix.step.data.pojo.DayStepsData
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The week's steps as bars against the goal (today's bar from [today]), each under its weekday's short name. */
@Composable
fun StepsHistory(week: List<DayStepsData>, today: DayStepsData, goal: Int, modifier: Modifier = Modifier) =
    Card(modifier.fillMaxWidth()) {
        val zone = TimeZone.currentSystemDefault()
        val todayDate = today.dayInstant.toLocalDateTime(zone).date
        // Dates are compared in the device's current zone. Every week entry on today's date
        // becomes today, and if no entry matches, today gets no bar.
        val days = week.map { if (it.dayInstant.toLocalDateTime(zone).date == todayDate) today else it }
        // The floor of 1 keeps the divisor above zero when the goal is 0 and the list is empty or
        // all zero. For a goal of 8000 and a best day of 10000, top is 10000.
        val top = maxOf(goal, days.maxOfOrNull { it.steps } ?: 0, 1)
        Row(
            Modifier.fillMaxWidth().height(140.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom,
        ) {
            days.forEach { day ->
                val date = day.dayInstant.toLocalDateTime(zone).date
                Column(Modifier.fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Bottom) {
                    // Bar height is 0.8 of the column times steps over top, so a 5000-step day
                    // under a top of 10000 fills 0.4. A day at or above the goal takes the first
                    // color.
                    Box(
                        Modifier.width(14.dp).fillMaxHeight(0.8f * day.steps / top)
                            .background(if (day.steps >= goal) Color(0xFF3DBE6C) else Color(0xFFFFB13D), RoundedCornerShape(4.dp)),
                    )
                    Text(LocaleNames.getShortDayName(date.dayOfWeek), fontSize = 11.sp, color = if (date == todayDate) Color.Black else Color.Gray)
                }
            }
        }
    }
