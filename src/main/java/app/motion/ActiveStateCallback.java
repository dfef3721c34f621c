package app.motion;

/** Told when the MotionDetector sees motion start or stop. */
public interface ActiveStateCallback {
}
