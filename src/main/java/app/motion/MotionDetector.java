/*
 * Holds the step detector's mutable state as public fields with no logic: two callbacks, 50-entry
 * gravity arrays per axis, and 10 momentum samples with their indices, plus the last momentum, the
 * last step time and an idle count.
 */
package app.motion;

/** State of the accelerometer step detector run by app.steps.StepSensorListener. */
public final class MotionDetector {
  public StepCallback stepCallback;
  public ActiveStateCallback activeCallback;

  public int gravityIndex;
  public final float[] gravityX = new float[50];
  public final float[] gravityY = new float[50];
  public final float[] gravityZ = new float[50];

  public int momentumIndex;
  public final float[] momentumSamples = new float[10];
  public float lastMomentum;

  public long lastStepTimestamp;
  public int idleCount;
}
