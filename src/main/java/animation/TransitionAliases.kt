package animation

/** Compose's Transition.Segment. */
typealias TransitionSegment = androidx.compose.animation.core.Transition.Segment<Any?>
