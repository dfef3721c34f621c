/*
 * Lays out a bold title and a row of three 72 dp icons for Female, Male and Others, all tied to
 * one shared MutableState. Each option is marked selected when the state equals its value, and
 * tapping it writes that value. The write triggers recomposition, which moves the highlight, so at
 * most one option appears selected at a time.
 */
package app.gender

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorbetix.step.R
import com.lorbetix.step.data.adt.GenderSetting
import app.ui.widget.HorizontalSpacer
import app.ui.widget.VerticalSpacer

@Composable
fun GenderSelectionContent(genderState: MutableState<GenderSetting>) {
    // Reading through the delegate subscribes this composable to the state, so a write from any
    // onSelect redraws the whole row.
    val gender by genderState

    Column(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp)
    ) {
        Text(
            stringResource(R.string.text_gender),
            Modifier.fillMaxWidth(),
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold
        )
        VerticalSpacer(12.dp)
        // The row needs 16 + 16 dp of padding, two 20 dp spacers and three 72 dp icons, which is
        // 32 + 40 + 216 = 288 dp of width.
        Row(Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)) {
            val isFemale = gender == GenderSetting.Female
            GenderScreens.genderOption(
                genderType = GenderSetting.Female,
                selected = isFemale,
                onSelect = { genderState.value = GenderSetting.Female },
                modifier = Modifier.size(72.dp)
            )
            HorizontalSpacer(20.dp)
            val isMale = gender == GenderSetting.Male
            GenderScreens.genderOption(
                genderType = GenderSetting.Male,
                selected = isMale,
                onSelect = { genderState.value = GenderSetting.Male },
                modifier = Modifier.size(72.dp)
            )
            HorizontalSpacer(20.dp)
            val isOthers = gender == GenderSetting.Others
            GenderScreens.genderOption(
                genderType = GenderSetting.Others,
                selected = isOthers,
                onSelect = { genderState.value = GenderSetting.Others },
                modifier = Modifier.size(72.dp)
            )
        }
    }
}
