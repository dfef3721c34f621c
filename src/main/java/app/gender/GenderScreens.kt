/*
 * Builds the gender settings screen. One remembered state holder, starting at Others, is filled by
 * GenderLoader once on first composition. The same holder is drawn and edited by
 * GenderSelectionContent and is handed to GenderUpdateAction, which SettingsPage receives as its
 * action. genderOption draws one tappable icon for a single gender.
 */
package app.gender

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorbetix.step.R
import com.lorbetix.step.data.adt.GenderSetting
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import app.welvevan.AdManager
import app.ui.page.SettingsPage
import org.koin.compose.koinInject

object GenderScreens {
    @Composable
    fun genderScreen(
        navUp: () -> Unit,
        kv: UserSettingsDataKv = koinInject(),
    ) {
        // The AdManager from Koin is not used for drawing; it is passed on only to the update
        // action.
        val viewModel: AdManager = koinInject()
        val scope = rememberCoroutineScope()
        // remember keeps this one MutableState across recompositions, so the loader, the option
        // taps and the save action all read and write the same holder; Others is its value until
        // something writes it.
        val gender = remember {
            mutableStateOf<GenderSetting>(GenderSetting.Others)
        }
        // The Unit key starts the effect once, when the screen enters composition, not on every
        // recomposition. The effect's own scope goes to GenderLoader, so that work is cancelled if
        // the screen leaves.
        LaunchedEffect(Unit) {
            GenderLoader(kv, gender, null).invoke(this, null)
        }
        // The action gets the scope from rememberCoroutineScope, so any save it launches is tied
        // to this screen's lifetime.
        SettingsPage(navUp, navUp, GenderUpdateAction(scope, kv, viewModel, gender, navUp)) {
            GenderSelectionContent(gender)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun genderOption(
        genderType: GenderSetting,
        selected: Boolean,
        onSelect: (GenderSetting) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Picks one of six drawables from the gender and its selection flag. For example, Female
        // with selected = false gives ic_tc_female_unselect. Any other GenderSetting value falls
        // to the else branch and throws.
        val icon = when {
            genderType == GenderSetting.Male && selected -> painterResource(R.drawable.ic_tc_male_selected)
            genderType == GenderSetting.Male && !selected -> painterResource(R.drawable.ic_tc_male_unselect)
            genderType == GenderSetting.Female && selected -> painterResource(R.drawable.ic_tc_female_selected)
            genderType == GenderSetting.Female && !selected -> painterResource(R.drawable.ic_tc_female_unselect)
            genderType == GenderSetting.Others && selected -> painterResource(R.drawable.ic_tc_others_selected)
            genderType == GenderSetting.Others && !selected -> painterResource(R.drawable.ic_tc_others_unselect)
            else -> throw (IllegalAccessException("can NOT match this case"))
            }
        // The whole rounded surface is the touch target. A tap reports this option's own
        // genderType rather than toggling, so tapping the selected option again passes the same
        // value.
        Surface(
            onClick = { onSelect(genderType) },
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            elevation = 0.dp,
        ) {
            Image(painter = icon, contentDescription = null)
        }
    }
}
