package app.compose.slider

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Static holder of material Slider constants. */
object SliderConstants {
    /** The slider thumb's radius (material Slider's ThumbRadius, 10.dp). */
    val offset: Dp = 10.dp
}
