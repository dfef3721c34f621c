/*
 * Renders one sign-in state marker as a composable callable. If the style carries a state icon, it
 * draws that icon; otherwise it draws the style's state text. The kind value picks a branch, and
 * both branches hand the stored style to renderItem through runtime.composeIn.
 */
package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

class CoinRowContent(
    private val kind: Int,
    private val style: SignInItemStyleData,
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is not read; only the supplied composer is passed on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> runtime.composeIn(composer) { renderItem(style) }
            else -> runtime.composeIn(composer) { renderItem(style) }
        }
    }

    @Composable
    private fun renderItem(style: SignInItemStyleData) {
        Box(modifier = Modifier) {
            val icon = style.signInStateIcon
            // A non-null signInStateIcon takes priority, so the state text is shown only when no
            // icon is set.
            if (icon != null) {
                // Color.Unspecified leaves the painter's own colors untouched, and the icon is
                // fixed at 18dp.
                Icon(
                    icon, null,
                    Modifier.size(18.dp),
                    tint = Color.Unspecified,
                )
            } else {
                // A null state text falls back to an empty string, so Text always receives a
                // value.
                val text = style.signInStateText ?: ""
                // The text is limited to a single 11sp line and is colored with awardStateColor.
                Text(
                    text,
                    modifier = androidx.compose.foundation.u5dd.㬌(),
                    color = style.awardStateColor,
                    fontSize = 11.sp,
                    maxLines = 1,
                )
            }
        }
    }
}
