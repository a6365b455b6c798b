package app.account

import ads.AdsProvider
import app.context.ContextHolder
import com.facebook.appevents.c
import com.google.android.gms.ads.AdRequest

abstract class AdsHelper : AdsProvider {

    companion object {
        @JvmStatic
        fun ContextHolder.requireContext() = context.apply {
            c.d(this)
        }

        @JvmStatic
        fun createAdRequest(): AdRequest {
            return AdRequest.Builder().build()
        }
    }
}
