package u34ba

import androidx.compose.foundation.interaction.MutableInteractionSource

/** A clickable node (foundation's clickable, R8 name): the interaction source its presses are emitted to. */
class u1905(@JvmField var 㧳: MutableInteractionSource)
