package fonts

import androidx.compose.ui.text.font.FontWeight

/** The app's font weights. */
object FontWeights {
    /** The weight of emphasised labels. */
    @JvmField
    val emphasisWeight = FontWeight.SemiBold
}
