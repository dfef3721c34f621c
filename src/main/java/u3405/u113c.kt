package u3405

import androidx.compose.ui.graphics.Color

/** R8 holder of a colour. */
object u113c {
    /** Color.Gray: an unselected tab's icon tint. */
    val 㪁: Color = Color.Gray
}
