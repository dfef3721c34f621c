package scrolling

/** foundation's ScrollScope: scrolls by a delta and reports what was consumed. */
typealias DecayFunction = androidx.compose.foundation.gestures.ScrollScope
