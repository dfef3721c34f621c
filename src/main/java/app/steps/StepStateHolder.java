package app.steps;

import app.flow.KTypeNullability;

import app.state.MutableValueFlow;

public abstract class StepStateHolder {

  /**
   * The latest sensor event starts as null; step detection also resets it to an event holding
   * null.
   */
  public static final MutableValueFlow state = KTypeNullability.create(null);

  static {
    KTypeNullability.create(Boolean.FALSE);
  }
}
