@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package clock

import androidx.compose.runtime.MonotonicFrameClock

/** Compose runtime's DefaultChoreographerFrameClock (frames from the main Choreographer). */
val ChoreographerFrameClock: MonotonicFrameClock get() = androidx.compose.runtime.DefaultChoreographerFrameClock

/** Compose runtime's SdkStubsFallbackFrameClock (for when there is no main looper). */
val FallbackFrameClock: MonotonicFrameClock get() = androidx.compose.runtime.SdkStubsFallbackFrameClock
