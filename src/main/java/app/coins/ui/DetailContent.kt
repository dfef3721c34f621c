/*
 * Three stateless composables each lay out an icon with text: a full-width row with a title and a
 * bold value, an icon row with a title over a subtitle, and a centered column with the icon above
 * both texts. They share no state and do not call one another. Each takes a painter and plain
 * strings, and builds its spacing from fixed Spacers and padding. Icons get a null content
 * description, so accessibility services read only the text.
 */
package app.coins.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DetailValueRow(icon: Painter, title: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(13.dp))
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(34.dp))
        Spacer(modifier = Modifier.width(10.dp))
        // Weighted children are measured after unweighted ones, so the value and chevron keep
        // their full width, and this title takes only the width left over.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontSize = 14.5.sp,
        )
        // Gaps around the value total 8 + 6 + 14 = 28 dp, not counting the chevron.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = value,
            color = Color.Black,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.width(6.dp))
        TrailingChevron()
        Spacer(modifier = Modifier.width(14.dp))
    }
}

@Composable
fun DetailIconRow(icon: Painter, title: String, subtitle: String) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(4.dp))
        // The 22 dp vertical padding around the 28 dp icon sets the row's minimum height to 28 +
        // 44 = 72 dp.
        Box(modifier = Modifier.padding(horizontal = 18.dp, vertical = 22.dp)) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color.Black,
            )
        }
        // Weight 1f gives the texts whatever width remains after the 4 dp spacer and the 64 dp
        // padded icon box.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                fontSize = 16.sp,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = subtitle,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

@Composable
fun DetailIconCaption(icon: Painter, title: String, subtitle: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(14.dp))
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color.Black,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Scale works at draw time only, so layout still reserves the unscaled, padded size of
        // this text.
        Text(
            text = title,
            // Slightly shrunk so long titles keep their padding
            modifier = Modifier.scale(0.98f, 0.98f).padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(color = Color.DarkGray),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 20.dp),
            fontSize = 14.6.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        // Fixed vertical space in this column is 14 + 32 + 8 + 8 + 20 = 82 dp, plus the heights of
        // the two texts.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
