package app.ui.compose

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

// MutableInteractionSource's members under the R8 names this package's sources call.

/** MutableInteractionSource.emit(interaction). */
suspend fun MutableInteractionSource.㬌(interaction: Interaction) = emit(interaction)
