package adview

import android.content.res.Resources

/**
 * The display values that the ad SDK converts dp by.
 */
object DisplayValues {
    /** Pixels per dp of the device's display. */
    @JvmStatic
    val density: Float
        get() = Resources.getSystem().displayMetrics.density
}
