/*
 * Lets the user edit the daily step goal in a number field on a settings page, and stores it
 * through UserSettingsDataKv when it is confirmed. The field starts from the stored goal. Each
 * edit keeps only digits, at most six, and clears the error flag. The save lambda handed to
 * SettingsPage parses and range-checks the text before it stores the goal and closes. An empty or
 * out-of-range entry leaves the dialog open with the field marked as an error.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.page.SettingsPage
import app.ui.picker.PickerTitle
import com.lorbetix.step.R
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import org.koin.compose.koinInject

/** Step goals the dialog accepts. */
val STEP_GOAL_RANGE = 100..100_000

/**
 * The step-goal dialog: edits the stored daily goal; Confirm stores a goal within
 * [STEP_GOAL_RANGE] and closes, and marks any other entry as an error without storing it.
 */
@Composable
fun StepGoalDialog(dismiss: () -> Unit) {
    val settings = koinInject<UserSettingsDataKv>()
    // The remember blocks keep the text and the error flag across recompositions, so the stored
    // goal is read only on the first composition.
    var text by remember { mutableStateOf(settings.stepsGoal.toString()) }
    var error by remember { mutableStateOf(false) }
    // Example: "99" parses to 99, which is below 100, so error is set. "2500" is stored and the
    // dialog closes. An empty field gives null from toIntOrNull and also sets error.
    val save = {
        val goal = text.toIntOrNull()
        if (goal == null || goal !in STEP_GOAL_RANGE) {
            error = true
        } else {
            settings.changeStepsGoal(goal)
            dismiss()
        }
    }
    SettingsPage(dismiss, dismiss, save) {
        PickerTitle(stringResource(R.string.text_step_goal))
        // Six digits still allow values up to 999 999, for example "150000", so the range check in
        // save is what bounds the goal.
        OutlinedTextField(
            value = text,
            onValueChange = { text = it.filter(Char::isDigit).take(6); error = false },
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("step_goal_input"),
            isError = error,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            trailingIcon = { Text(stringResource(R.string.text_steps)) },
        )
    }
}
