package app.motion;

/** Told of each step that the MotionDetector counts. */
public interface StepCallback {
}
