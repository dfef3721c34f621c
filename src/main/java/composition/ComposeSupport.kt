package composition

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
    fun spacer(scope: ColumnScope, height: Any, composer: Composer, changed: Int) =
        runtime.composeIn(composer) { Spacer(Modifier.height(runtime.toDp(height))) }
}
