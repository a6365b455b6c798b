/*
 * Wraps a view's existing click listener so that each click runs that listener and then tries to
 * log an event for the clicked view. Both views are held weakly, so logging quietly stops once
 * either one is collected. Each entry point returns early while CrashShieldHelper reports this
 * tracker as shielded, and passes any Throwable to shieldCrash.
 */
package app.analytics.click

import android.view.View
import app.facebook.crash.CrashShieldHelper
import app.sdk.SdkInstance
import app.views.ClickListeners
import com.applovin.impl.ws
import com.facebook.t_2
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale

class ViewClickTracker(
    view: View,
    rootViewRef: View,
    screenName: String
) : View.OnClickListener {

    private val originalListener: View.OnClickListener? = ClickListeners.getExisting(view)
    private val viewRef = WeakReference(view)
    private val rootViewRefWeak = WeakReference(rootViewRef)
    /**
     * For example, "MainActivity" becomes "mainactivity" and then "main".
     */
    private val screenName: String =
        screenName.lowercase(Locale.getDefault()).replace("activity", "", ignoreCase = false)

    override fun onClick(clickedView: View) {
        if (CrashShieldHelper.isShielded(this)) return
        try {
            if (CrashShieldHelper.isShielded(this)) return
            originalListener?.onClick(clickedView)
            // Logging runs after the original listener, so a throw from that listener skips
            // logging.
            logEvent()
        } catch (th: Throwable) {
            CrashShieldHelper.shieldCrash(this, th)
        }
    }

    fun logEvent() {
        if (CrashShieldHelper.isShielded(this)) return
        try {
            val view = viewRef.get() ?: return
            val rootView = rootViewRefWeak.get() ?: return

            try {
                // Logging is dropped when no target is found or when SdkInstance.isSameAs matches;
                // exceptions thrown while building or submitting the payload are swallowed here.
                val viewText = AboutBindingBase.getViewText(view)
                val targetClass = ViewPathLookup.findTarget(view, viewText) ?: return
                if (SdkInstance.isSameAs(targetClass, viewText)) return

                val json = JSONObject()
                json.put("view", AboutBindingBase.getViewJson(rootView, view))
                json.put("screenname", screenName)

                if (CrashShieldHelper.isShielded(this)) return

                try {
                    t_2.c().execute(
                        ws(json, viewText, this, targetClass, 6)
                    )
                } catch (e: Exception) {
                    // ignore
                }
            } catch (e: Exception) {
                // ignore
            }
        } catch (th: Throwable) {
            CrashShieldHelper.shieldCrash(this, th)
        }
    }

    companion object {
        /**
         * Creates an SdkInstance when the companion is first initialized.
         */
        init {
            SdkInstance()
        }

        private val processedClasses = HashSet<Any>()
    }
}
