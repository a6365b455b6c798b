package android.support.v4.media

import android.content.ComponentName
import android.util.Log
import java.util.Objects

/**
 * Runnable of the media browser's service connection (type 0): logs the connected component
 * when debugging is on. Moved out of [o_2], which keeps the app's start-up tasks.
 */
class MediaServiceConnectionTask(
    @JvmField var type: Int,
    @JvmField val target: Any?,
    @JvmField var value: Any?
) : Runnable {
    /**
     * Each branch casts target and value to the types its constructor stored; a mismatched type
     * ends in a ClassCastException.
     */
    override fun run() {
        when (type) {
            0 -> {
                target as p
                if (w_2.b) {
                    Log.d("MediaServiceConnection", "connected " + Objects.toString(value as ComponentName?))
                }
            }
        }
    }
}
