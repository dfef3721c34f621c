/*
 * Switches the accelerometer listener between two sampling rates as the MotionDetector reports
 * activity, and hands detected steps to the StepTracker. The detector calls back into this
 * controller for both steps and activity changes, and the mode-0 listener reads the detector and
 * tracker from here. The constructor registers nothing; the first setActive(false) registers at
 * the normal rate.
 */
package app.steps;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;

import app.motion.ActiveStateCallback;
import app.motion.MotionDetector;
import app.motion.StepCallback;

public final class StepSensorController implements StepCallback, ActiveStateCallback {

  public final SensorManager sensorManager;
  public final Sensor sensor;

  public final StepTracker tracker;

  public StepSensorController(
    SensorManager sensorManager,
    Sensor sensor,
    StepTracker tracker,
    Handler handler
  ) {
    this.sensorManager = sensorManager;
    this.sensor = sensor;
    this.tracker = tracker;
    // Starting as active means an early setActive(true) is a no-op until the controller has gone
    // inactive.
    this.active = true;

    MotionDetector detector = new MotionDetector();
    detector.stepCallback = this;
    detector.activeCallback = this;
    // The detector must hold both callbacks before the listener starts delivering events, since
    // the listener casts them back to this class.
    this.detector = detector;
    this.listener = new StepSensorListener(this, 0);
  }

  public final MotionDetector detector;
  public final StepSensorListener listener;

  public boolean active;

  public final void setActive(boolean active) {

    // Without a sensor no registration is touched and active keeps its old value.
    if (this.sensor == null) {
      return;
    }

    boolean lastActive = this.active;
    // Unregistering before re-registering keeps the listener at one rate only; repeated calls with
    // the same value change nothing.
    if (lastActive != active && active) {
      // Switching on: sample at the faster rate
      if (this.sensorManager != null) {
        this.sensorManager.unregisterListener(listener, this.sensor);
      }
      if (this.sensorManager != null) {
        this.sensorManager.registerListener(
          listener,
          this.sensor,
          android.hardware.SensorManager.SENSOR_DELAY_GAME
        );
      }
    } else if (lastActive != active && !active) {
      // Switching off: fall back to the normal rate
      if (this.sensorManager != null) {
        this.sensorManager.unregisterListener(listener, this.sensor);
      }
      if (this.sensorManager != null) {
        this.sensorManager.registerListener(
          listener,
          this.sensor,
          SensorManager.SENSOR_DELAY_NORMAL
        );
      }
    }
    this.active = active;
  }

}
