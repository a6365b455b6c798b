package device

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager
import com.ixridor.sdk.network.entities.Dimen

/**
 * Device facts that the ad SDK sizes its views by.
 */
object DeviceUtils {

    /**
     * A large or extra-large screen layout counts as a tablet.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * The whole screen in pixels, system bars included.
     */
    @JvmStatic
    fun getScreenSize(context: Context): Dimen {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return Dimen(metrics.widthPixels, metrics.heightPixels)
    }
}
