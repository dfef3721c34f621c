/*
 * Creates one Android system object per invoke, picked by kind, mostly by fetching Context from
 * the scope argument and wrapping what the platform returns. The sensor kinds do not ask Context
 * themselves. Instead they fetch a SensorManagerWrapper, the type that kind 0 produces. The last
 * branch configures a builder, gives it five component lists, and builds the result from the
 * builder's fields.
 */
package app.di2

import android.app.NotificationManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.module.ScopeHost
import app.notification.IgnoreBatteryOptimizationRequester
import app.notification2.NotiManagerWrapper as NotificationHolder
import app.sensor.AccelerometerSensor
import app.sensor.SensorManagerWrapper
import app.sensor.StepDetectorSensor
import app.system.SystemServices
import u182e.u3174_2
import u1b99.u120c
import u142c.㬌

/**
 * Single definitions for system services, selected by [kind]:
 *  0: sensor manager wrapper
 *  1: step detector sensor
 *  2: accelerometer sensor
 *  3: notification holder (manager only on API 23+)
 *  4: main-looper Handler
 *  5: battery optimization requester
 *  otherwise: loader built with a decoder component chosen by API level
 */
class SystemServiceFactory(val scope: ScopeHost, val kind: Int) :
    Function2<u142c.u5dd, u1cec.u113c, Any?> {
    /**
     * Inside invoke, the parameter named scope shadows the constructor property of the same name,
     * so every lookup below goes through the parameter. All kinds outside 0 to 5, including
     * negatives, reach the else branch.
     */
    override fun invoke(scope: u142c.u5dd, params: u1cec.u113c): Any? = when (kind) {
        0 -> {
            val context = scope.㬌(null, Context::class, null) as Context
            // getSystemService can return null, and the safe cast also turns a result that is not
            // a SensorManager into null, so the wrapper may hold no manager.
            val systemService = context.getSystemService(Context.SENSOR_SERVICE)
            SensorManagerWrapper(systemService as? SensorManager)
        }
        1 -> {
            // With no manager, the safe call passes null into the sensor. getDefaultSensor also
            // returns null on devices without a step detector, so StepDetectorSensor takes a
            // nullable sensor.
            val manager = (scope.㬌(null, SensorManagerWrapper::class, null) as SensorManagerWrapper).manager
            StepDetectorSensor(
                manager?.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
            )
        }
        2 -> {
            val manager = (scope.㬌(null, SensorManagerWrapper::class, null) as SensorManagerWrapper).manager
            AccelerometerSensor(
                manager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            )
        }
        // Below API 23 the holder receives null instead of a NotificationManager, so its users
        // cannot assume it has a manager.
        3 -> {
            val context = scope.㬌(null, Context::class, null) as Context
            NotificationHolder(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    SystemServices.getService(context) as NotificationManager
                else null,
            )
        }
        4 -> Handler(Looper.getMainLooper())
        5 -> IgnoreBatteryOptimizationRequester()
        else -> {
            val context = scope.㬌(null, Context::class, null) as Context
            val builder = u502.u31af(context)
            builder.㬌(100)
            builder.㬌(400)
            val firstComponents = ArrayList<Any>()
            val secondComponents = ArrayList<Any>()
            val thirdComponents = ArrayList<Any>()
            val fourthComponents = ArrayList<Any>()
            val platformComponents = ArrayList<Any>()
            // Only this last list receives an element. API 28 and later get u117b.u1459 and
            // earlier levels get u117b.u38ee_2, while the other four lists are passed empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                platformComponents.add(u117b.u1459())
            } else {
                platformComponents.add(u117b.u38ee_2())
            }
            builder.㹒 = u502.u5dd(
                ue9c.u5dd.ᛕ(firstComponents),
                ue9c.u5dd.ᛕ(secondComponents),
                ue9c.u5dd.ᛕ(thirdComponents),
                ue9c.u5dd.ᛕ(fourthComponents),
                ue9c.u5dd.ᛕ(platformComponents),
            )
            u502.u3abc(
                builder.㬌,
                builder.ཙ,
                u3174_2.ᎇ(u502.u403(builder, 0)),
                u3174_2.ᎇ(u502.u403(builder, 1)),
                u3174_2.ᎇ(u120c.㧳),
                builder.㹒 ?: u502.u5dd(
                    u1c03.u3590.ㇻ, u1c03.u3590.ㇻ, u1c03.u3590.ㇻ,
                    u1c03.u3590.ㇻ, u1c03.u3590.ㇻ,
                ),
                builder.ᕹ,
            )
        }
    }
}
