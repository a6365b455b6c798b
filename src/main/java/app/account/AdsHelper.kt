/*
 * Offers two static helpers on an abstract Provider of AdRequest: one hands a holder's context to
 * c.d, and one builds an ad request.
 */
package app.account

import app.context.ContextHolder
import com.facebook.appevents.c
import com.google.android.gms.ads.AdRequest
import javax.inject.Provider

abstract class AdsHelper : Provider<AdRequest> {

    companion object {
        /**
         * The apply block makes the function return the holder's context itself after c.d has
         * received it.
         */
        @JvmStatic
        fun unwrapContext(holder: ContextHolder) = holder.context.apply {
            c.d(this)
        }

        /**
         * A new AdRequest with no options set is built on each call.
         */
        @JvmStatic
        fun createAdRequest(): AdRequest {
            return AdRequest.Builder().build()
        }
    }
}
