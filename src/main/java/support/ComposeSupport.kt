package support

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Static holder; here Compose's invalidApplier and the app's column spacer. */
object ComposeSupport {

    /** Compose's invalidApplier(): throws, a layout node was about to be emitted under a foreign applier. */
    @JvmStatic
    fun invalidApplier(): Unit = runtime.invalidApplier()

    /** The app's spacer in a column: Spacer(Modifier.height(height)). */
    @JvmStatic
    fun verticalSpacer(scope: ColumnScope, height: Any, composer: Composer, changed: Int) =
        runtime.composeIn(composer) { Spacer(Modifier.height(runtime.toDp(height))) }

    /** The app's spacer in a row: Spacer(Modifier.width(width)). */
    @JvmStatic
    fun horizontalSpacer(scope: RowScope, width: Any, composer: Composer, changed: Int) =
        runtime.composeIn(composer) { Spacer(Modifier.width(runtime.toDp(width))) }

    /** The app's composable taking only its click callback (CoinsChipContent mode 3). */
    @JvmStatic
    fun actionRow(onClick: () -> Unit, composer: Composer, changed: Int) = runtime.actionEntry(onClick, composer)
}
