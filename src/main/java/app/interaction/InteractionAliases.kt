/*
 * Names Compose's hover, focus and press interactions locally. It adds start properties that lead
 * from an ending interaction back to the interaction that began it, so a caller can match an end
 * with its start.
 */
package app.interaction

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction

// Invented names of Compose interaction types.

typealias Interaction = androidx.compose.foundation.interaction.Interaction
typealias HoverEnter = HoverInteraction.Enter
typealias HoverExit = HoverInteraction.Exit
typealias FocusGained = FocusInteraction.Focus
typealias FocusLost = FocusInteraction.Unfocus
typealias Press = PressInteraction.Press
typealias Release = PressInteraction.Release
/**
 * A press ends as either Release or Cancel, and both expose the originating Press through start.
 */
typealias Cancel = PressInteraction.Cancel

/** HoverInteraction.Exit.enter. */
val HoverExit.start: HoverEnter get() = enter

/** FocusInteraction.Unfocus.focus. */
val FocusLost.start: FocusGained get() = focus

/** PressInteraction.Release.press. */
val Release.start: Press get() = press

/** PressInteraction.Cancel.press. */
val Cancel.start: Press get() = press
