package gender

import androidx.compose.runtime.Composable
import app.gender.GenderScreens

/** The gender dialog's content ([GenderScreens.genderScreen]); [hideGenderChangeDialogLambda] closes it. */
@Composable
fun genderScreen(hideGenderChangeDialogLambda: () -> Unit) = GenderScreens.genderScreen(navUp = hideGenderChangeDialogLambda)
