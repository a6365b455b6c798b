/*
 * Marks objects as shielded after a crash and may also log the error and save a report. Until
 * crashShieldEnabled is set, shieldCrash does nothing, and isShielded checks membership in the
 * weak set.
 */
package app.facebook.crash

import com.facebook.internal.instrument.InstrumentData
import com.facebook.j0_2
import java.util.Collections
import java.util.WeakHashMap
import crashreport.CrashLogger
import crashreport.CrashReport

object CrashShieldHelper {
    // Weakly held, so shielded objects can still be garbage collected
    @JvmField
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmField
    var crashShieldEnabled = false

    @JvmStatic
    fun shieldCrash(o: Any, e: Throwable?) {
        if (!crashShieldEnabled) {
            return
        }
        shieldedObjects.add(o)
        // Logging and the saved report happen only when j0_2.b() returns true, but the object is
        // marked as shielded either way.
        if (j0_2.b()) {
            CrashLogger.log(e)
            CrashReport(e, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }
}
