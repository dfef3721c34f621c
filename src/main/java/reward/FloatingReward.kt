package reward

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The floating reward places on the Steps card. */
enum class RewardSlot { NO_1 }

/**
 * A floating reward's place over the Steps card. The tab's reward bubbles themselves are drawn by
 * stepcard.StepMilestones from the view model's state, so the place holds nothing of its own.
 */
@Composable
fun FloatingReward(@Suppress("UNUSED_PARAMETER") slot: RewardSlot, modifier: Modifier = Modifier) = Box(modifier)
