package banner

import ads.AdBannerState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import contextholder.ToolsConfig

/**
 * Builds the banner state for list screens. The request is the one given at construction, so
 * every banner from this factory shares it.
 */
class BannerAdFactory(
    private val toolsConfig: ToolsConfig,
    private val request: AdRequest,
) {
    fun create(): AdBannerState = AdBannerState(AdSize.BANNER, BANNER_AD_UNIT_ID, request)

    companion object {
        const val BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
