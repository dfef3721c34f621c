/*
 * Owns the listener that a non-zero mode gives StepSensorListener, which publishes each sensor
 * event to StepStateHolder.state and updates the tracker's step record. unregister detaches that
 * listener and reports any failure by printing it rather than throwing.
 */
package app.steps;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;

import app.proxy.CoroutineHelper;

import app.result.Results;
import kotlin.Unit;

public final class SensorRegistration {

  public final SensorManager sensorManager;
  public final Sensor sensor;

  public final StepTracker tracker;

  public SensorRegistration(
    SensorManager sensorManager,
    Sensor sensor,
    StepTracker tracker,
    Handler handler
  ) {
    this.sensorManager = sensorManager;
    this.sensor = sensor;
    this.tracker = tracker;

    // Mode 1 makes the listener cast this object as a SensorRegistration and use its tracker.
    this.listener = new StepSensorListener(this, 1);
  }

  public final StepSensorListener listener;

  public final void unregister() {
    Object kotlin$Result = null;

    try {
      // With no sensor or no manager nothing is unregistered and no failure can arise.
      if (this.sensor != null) {
        if (this.sensorManager != null) {
          this.sensorManager.unregisterListener(listener, this.sensor);
          kotlin$Result = Unit.INSTANCE;
        }
      }
    } catch (Throwable _exception) {
      // Failures from the platform call are captured as a result value, so unregister never
      // throws.
      kotlin$Result = CoroutineHelper.createFailure(_exception);
    }

    Throwable throwable = Results.exceptionOrNull(kotlin$Result);
    if (throwable != null) {
      throwable.printStackTrace();
    }
  }
}
