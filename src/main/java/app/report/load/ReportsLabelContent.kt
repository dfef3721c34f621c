/*
 * Draws a full-width label row with a 16dp icon, a 2dp gap and one line of 14sp text. The icon and
 * the text share one color, drawn over a background brush. The text never wraps; when it is wider
 * than the row, basicMarquee scrolls it instead.
 */
package app.report.load

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The opt-in covers basicMarquee, which Compose foundation marks as experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ReportsLabelContent(
    icon: Painter,
    text: String,
    color: Color,
    background: Brush,
) {
    // The background comes before the padding in the chain, so the brush also fills the 9dp
    // vertical padding.
    Row(
        modifier = Modifier
            .background(background)
            .fillMaxWidth()
            .padding(vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color,
        )
        Spacer(Modifier.width(2.dp))
        // Single line that scrolls when the text does not fit
        Text(
            text = text,
            modifier = Modifier.basicMarquee(),
            color = color,
            fontSize = 14.sp,
            softWrap = false,
            maxLines = 1,
        )
    }
}
