/*
 * Static helpers for showing ads. They hand out wrapping view ids, convert dp to pixels and remove
 * ad content views from a parent. They also measure the status and navigation bars, open URLs, and
 * check whether an ad session is active. getAvailableSize builds on getNavigationBarHeight, which
 * compares window metrics and device flags. The id counter is the only shared state and is changed
 * atomically.
 */
package app.adform

import adbanner.AdBannerDefaults
import ad.view.AdContentView
import adview.DisplayValues
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import com.ixridor.sdk.network.entities.AdEntity
import com.ixridor.sdk.network.entities.AdServingEntity
import com.ixridor.sdk.network.entities.Dimen
import com.ixridor.sdk.network.entities.TagDataEntity
import device.DeviceUtils
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

object AdUtils {
    /**
     * Next id to hand out; it starts at 1 and is advanced only through nextId.
     */
    @JvmField
    val idCounter = AtomicInteger(1)

    @JvmStatic
    fun removeAdViews(viewGroup: ViewGroup?) {
        if (viewGroup == null) {
            return
        }
        // i advances only past children that are not ads, because removing a child shifts the next
        // one into slot i. The count is read once, so after removals getChildAt returns null for
        // the trailing indices and the loop steps past them. Each ad view is detached before
        // onLayoutReady is called on it.
        var i = 0
        val iChildCount = viewGroup.childCount
        while (i < iChildCount) {
            if (viewGroup.getChildAt(i) is AdContentView) {
                (viewGroup.getChildAt(i) as AdContentView).also { viewGroup.removeViewAt(i) }
                    .onLayoutReady()
            } else {
                i++
            }
        }
    }

    @JvmStatic
    fun addLayoutCallback(context: Context?, visibilityCallback: VisibilityCallback?) {
        if (context == null) {
            return
        }
        // Only activities get the listener: an empty view is added to the content view, and a
        // VisibilityLayoutListener watches its global layouts. Other contexts get no callback.
        if (context is Activity) {
            val window = context.window
            val view = View(context)
            (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup?)?.also { parent ->
                parent.addView(view)
                view.viewTreeObserver.addOnGlobalLayoutListener(
                    VisibilityLayoutListener(
                        view,
                        visibilityCallback,
                        parent
                    )
                )
            }
        }
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // Rounds down: 10 dp at a density of 2.625 gives 26.25, floored to 26.
        return Math.floor((dp.toFloat() * DisplayValues.density.toFloat()).toDouble())
            .toInt()
    }

    fun createTrackingAdServing(advertisementId: Int): AdServingEntity {
        // The advertisement id is formatted into the query of a script tag; the other AdEntity
        // fields are null or 0.
        val tagDataEntity = TagDataEntity(
            null, String.format(
                "<script type=\"text/javascript\" src=\"http://track.adform.net/adfscript/?bn=%d;msrc=2\"></script>",
                Integer.valueOf(advertisementId)
            )
        )
        return AdServingEntity(AdEntity(null, 0, tagDataEntity, null))
    }

    @JvmStatic
    fun nextId(): Int {
        var oldId: Int
        var newId: Int
        // Retries whenever another thread changed the counter in between, and returns the value
        // read. Ids cycle from 1 to 16777215: at 16777215 that id is returned and the counter
        // resets to 1.
        do {
            oldId = idCounter.get()
            newId = oldId + 1
            if (newId > 16777215) {
                newId = 1
            }
        } while (!idCounter.compareAndSet(oldId, newId))
        return oldId
    }

    fun getNavigationBarHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        // Real metrics include the system bars and plain metrics do not, so if neither dimension
        // shrinks there is no bar to report.
        val display = (context.getSystemService("window") as WindowManager).defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getRealMetrics(displayMetrics)
        val y = displayMetrics.heightPixels
        val x = displayMetrics.widthPixels
        val visibleMetrics = DisplayMetrics()
        display.getMetrics(visibleMetrics)
        val heightPixels = visibleMetrics.heightPixels
        val widthPixels = visibleMetrics.widthPixels
        if (x <= widthPixels && y <= heightPixels) {
            return 0
        }
        // Immersive, sticky immersive or hide-navigation layout mode on the decor view means no
        // bar height is reported.
        if (context is Activity) {
            val systemUiVisibility = context.window.decorView.systemUiVisibility
            if (systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE == 2048) {
                return 0
            }
            if (systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY == 4096) {
                return 0
            }
            if (systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION == 512) {
                return 0
            }
        }
        // A hardware menu key is taken to mean there is no on-screen bar.
        if (ViewConfiguration.get(context).hasPermanentMenuKey()) {
            return 0
        }
        val resources = context.resources
        val configuration = context.resources.configuration
        val identifier: Int
        // Orientation 1 is portrait. In landscape, tablets read navigation_bar_height_landscape
        // and phones read navigation_bar_width, which matches getAvailableSize subtracting the
        // result from height or from width.
        identifier = if (DeviceUtils.isTablet(context)) {
            resources.getIdentifier(
                if (configuration.orientation == 1) "navigation_bar_height" else "navigation_bar_height_landscape",
                "dimen",
                "android"
            )
        } else {
            resources.getIdentifier(
                if (configuration.orientation == 1) "navigation_bar_height" else "navigation_bar_width",
                "dimen",
                "android"
            )
        }
        // An identifier of 0 means the platform dimen is absent.
        return if (identifier > 0) {
            context.resources.getDimensionPixelSize(identifier)
        } else 0
    }

    fun getAssetFile(context: Context, advertisementEntity: View): File {
        // The file is named after the view's hashCode, so each View instance maps to its own file.
        val file = File(context.filesDir.path + File.separator + "adform_assets" + File.separator)
        file.mkdirs()
        return File(file.absolutePath + "/" + advertisementEntity.hashCode() + ".jpg")
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) {
            context.resources.getDimensionPixelSize(identifier)
        } else 0
    }

    @JvmStatic
    fun hasActiveSession(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context.applicationContext !is AppContext) {
            return false
        }
        val appContext = context.applicationContext as AppContext?
        var active = false
        if (appContext != null && appContext.getAdApplicationService().adView != null) {
            active = true
        }
        return active
    }

    fun canHandleIntent(context: Context?, intent: Intent?): Boolean {
        if (context == null) {
            return false
        }
        // True when at least one activity resolves the intent.
        return context.packageManager.queryIntentActivities(intent!!, 0).size > 0
    }

    fun openUrl(context: Context?, url: String?) {
        if (context == null) {
            return
        }
        if (url.isNullOrEmpty()) {
            return
        }
        var fullUrl = url
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            fullUrl = "http://$url"
        }
        // Touches the shared map so its holder class is loaded.
        val cache = AdBannerDefaults.cache
        // Launch failures, such as no activity for the URL, are caught and only printed.
        try {
            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(fullUrl)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getAvailableSize(context: Context?): Dimen? {
        if (context == null) {
            return null
        }
        // Example: a 1080x2340 portrait screen with a 126 px bar gives 1080x2214.
        val dimen = Dimen()
        val screenSize = DeviceUtils.getScreenSize(context)
        dimen.height = screenSize.height
        dimen.width = screenSize.width
        val orientation = context.resources.configuration.orientation
        if (orientation == 1) {
            dimen.height -= getNavigationBarHeight(context)
        } else {
            if (DeviceUtils.isTablet(context)) {
                dimen.height -= getNavigationBarHeight(context)
            } else {
                dimen.width -= getNavigationBarHeight(context)
            }
        }
        return dimen
    }
}
