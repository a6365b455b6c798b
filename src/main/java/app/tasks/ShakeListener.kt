/*
 * Turns sensor readings into a shake signal: each event's three axis values are divided by
 * standard gravity, and when the combined magnitude exceeds 2.3 g, callback.d() is called, with
 * throws routed to CrashShieldHelper.
 */
package app.tasks

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.navigation.ui.c
import app.facebook.crash.CrashShieldHelper

class ShakeListener : SensorEventListener {
    var callback: c? = null
    public override fun onSensorChanged(event: SensorEvent) {
        if (CrashShieldHelper.isCrashing(this)) {
            return
        }
        try {
            // Events are ignored until a callback is set.
            if (callback != null) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]
                // Acceleration per axis in units of g
                val gX = (x / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (y / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (z / SensorManager.GRAVITY_EARTH).toDouble()
                // At rest the magnitude is about 1 g; a reading of (0, 0, 25) gives 25 / 9.80665 ≈
                // 2.55 g and fires. Each event above the threshold fires, so one shake can call d
                // several times.
                if (Math.sqrt(gZ * gZ + (gY * gY + gX * gX)) > 2.3) {
                    callback!!.d()
                }
            }
        } catch (u: Throwable) {
            CrashShieldHelper.handleThrowable(this, u)
        }
    }

    public override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShieldHelper.isCrashing(this)) {
            return
        }
        // Accuracy changes are not used.
        try {
        } catch (u: Throwable) {
            CrashShieldHelper.handleThrowable(this, u)
        }
    }
}
