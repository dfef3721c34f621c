/*
 * Ties each game board choice to its background drawable; NO_2 is the only choice.
 */
package frame

import androidx.annotation.DrawableRes
import com.lorbetix.step.R

/** The board background of a game. */
enum class FrameType(@DrawableRes val background: Int) {
    NO_2(R.drawable.bg_game1),
}
