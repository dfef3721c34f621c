/*
 * Receives sensor events for one of two owners chosen by mode: 0 casts the owner to a
 * StepSensorController, any other value to a SensorRegistration. In mode 0 accelerometer readings
 * go through the controller's MotionDetector to estimate gravity, measure movement along it and
 * detect steps. A step updates the tracker's record and clears the shared StepStateHolder.state,
 * while strong or quiet movement changes the controller's sampling rate. In the other mode every
 * event is published to that state and non-null events also update the record.
 */
package app.steps;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import app.motion.MotionDetector;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StepSensorListener implements SensorEventListener {

  public final int mode;
  public final Object owner;

  public StepSensorListener(Object owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {

   switch (mode) {
    case 0:{
      StepSensorController that = (StepSensorController)owner;
      // Null events and events from other sensor types are ignored in this mode.
      boolean validTypeEvent =
          event != null && event.sensor != null && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER;

      if (validTypeEvent) {
        MotionDetector detector = that.detector;
        long timestamp = event.timestamp;
        float lx = event.values[0];
        float ly = event.values[1];
        float lz = event.values[2];
        float[] lacc = new float[]{lx, ly, lz};

        // 计算重力
        int indexablAlpha = 50;
        // The index is pre-incremented, so samples fill a 50-slot ring buffer starting at slot 1
        // and overwrite the oldest after wrapping.
        int alpha = (++detector.gravityIndex) % indexablAlpha;
        detector.gravityX[alpha] = lacc[0];
        detector.gravityY[alpha] = lacc[1];
        detector.gravityZ[alpha] = lacc[2];
        float[] gravAcc = new float[3];
        float sumX = 0.0f;
        for (float value : detector.gravityX) {
          sumX += value;
        }
        // Dividing by min(count, 50) averages only over slots filled so far, so after 3 samples
        // the sum is divided by 3.
        gravAcc[0] = sumX / Math.min(detector.gravityIndex, indexablAlpha);
        float sumY = 0.0f;
        for (float value : detector.gravityY) {
          sumY += value;
        }
        gravAcc[1] = sumY / Math.min(detector.gravityIndex, indexablAlpha);
        float sumZ = 0.0f;
        for (float value : detector.gravityZ) {
          sumZ += value;
        }
        gravAcc[2] = sumZ / Math.min(detector.gravityIndex, indexablAlpha);

        // 计算重力方向的单位向量
        float accSum = 0.0f;
        for (float acc : gravAcc) {
          accSum += acc * acc;
        }
        // The mean vector's length is kept as the gravity magnitude before the vector is scaled to
        // unit length.
        float accFull = (float) Math.sqrt(accSum);
        for (int idx = 0; idx < gravAcc.length; idx++) {
          gravAcc[idx] /= accFull;
        }

        float grav =
          (gravAcc[0] * lacc[0]) + (gravAcc[1] * lacc[1]) + (gravAcc[2] * lacc[2]) - accFull;
        // 动量和
        int indexablBeta = 10;
        // A second, 10-slot ring buffer holds these projections; the absolute value of their sum
        // is the momentum.
        int beta = (++detector.momentumIndex) % indexablBeta;
        detector.momentumSamples[beta] = grav;
        float momentum = 0.0f;
        for (float mom : detector.momentumSamples) {
          momentum += mom;
        }
        momentum = Math.abs(momentum);

        // A step needs momentum of at least 25 now and on the previous event and more than
        // 300,000,000 ns since the last step, so 30 after 28 with 0.4 s elapsed counts, while 30
        // after 20 does not.
        if (momentum >= 25.0f && detector.lastMomentum >= 25.0f && timestamp - detector.lastStepTimestamp > 300_000_000) {
          {
            StepSensorController s = (StepSensorController) detector.activeCallback;
            if (s != null) {
              s.setActive(true);
            }
          }
          detector.idleCount = 0;
          {
            StepSensorController s = (StepSensorController) detector.stepCallback;
            if (s != null) {
              StepTracker tracker = s.tracker;
              tracker.updateStepRecord();
              MutableStateFlow stateFlow = StepStateHolder.state;
              // A step replaces whatever is in the shared state with an empty LatestSensorEvent,
              // retrying until compareAndSet succeeds.
              LatestSensorEvent nulll = new LatestSensorEvent(null);
              Object curr;
              do {
                curr = stateFlow.getValue();
                boolean updated = stateFlow.compareAndSet(curr, nulll);
                if (updated) {
                  break;
                }
              } while (true);
            }
          }
          // Only counted steps move this timestamp, so the 0.3 s spacing runs from the last
          // counted step.
          detector.lastStepTimestamp = timestamp;
        } else if (momentum >= 50.0f) {
          {
            StepSensorController s= (StepSensorController) detector.activeCallback;
            if (s != null) {
              s.setActive(true);
            }
          }
          detector.idleCount = 0;
        } else if (momentum <= 10.0f) {
          detector.idleCount += 1;
          // From 600 consecutive quiet events on, each further one asks for inactive; setActive
          // ignores the request once already inactive.
          if (detector.idleCount >= 600) {
            {
              StepSensorController s= (StepSensorController) detector.activeCallback;
              if (s != null) {
                s.setActive(false);
              }
            }
          }
        }
        // Momentum between 10 and 50 without a step changes only this stored value, which the next
        // event's step test uses.
        detector.lastMomentum = momentum;
      }
      break;
    }
    default: {
      SensorRegistration that = (SensorRegistration) owner;
      MutableStateFlow stateFlow = StepStateHolder.state;
      LatestSensorEvent value = new LatestSensorEvent(event);
      Object curr;
      do {
        curr = stateFlow.getValue();
        // The event, null included, overwrites the shared state, retrying until compareAndSet
        // wins.
        boolean updated = stateFlow.compareAndSet(curr, value);
        if (updated) {
          break;
        }
      } while (true);
      if (event != null) {
        StepTracker stepTracker = that.tracker;
        stepTracker.updateStepRecord();
      }
      break;
    }
  }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
