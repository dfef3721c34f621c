/*
 * Declares an interface that adds no members to Compose's MutableState, so any Scheduler is also a
 * state holder.
 */
package app.work;

import androidx.compose.runtime.MutableState;

public interface Scheduler extends MutableState {
}
