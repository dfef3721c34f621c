package app.analytics

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Static holder of Compose resource and unit functions. */
object SnapshotStateFactory {

    /** stringResource(id). */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = runtime.composeIn(composer) { stringResource(id) }
}
