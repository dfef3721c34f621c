// Stands in for the Compose wheel-picker library (not served): the picker's state and item scope.
package wheel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** The picker's state: the index of the item in the middle of the wheel. */
class WheelState(initialIndex: Int = 0) {
    var index by mutableIntStateOf(initialIndex)

    /** The index of the selected (centred) item. */
    fun currentIndex(): Int = index
}

/** The scope the wheel gives each item's content. */
interface WheelItemScope
