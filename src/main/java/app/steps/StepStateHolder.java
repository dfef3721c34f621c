/*
 * Holds the shared flow through which step listeners publish the latest sensor event, or an empty
 * event after a detected step.
 */
package app.steps;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class StepStateHolder {

  public static final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);

  static {
    StateFlowKt.MutableStateFlow(Boolean.FALSE);
  }
}
