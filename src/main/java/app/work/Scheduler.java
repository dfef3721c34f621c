package app.work;

import state.SharedStateValue;

/**
 * Adds no members; it only narrows SharedStateValue to this type.
 */
public interface Scheduler extends SharedStateValue {
}
