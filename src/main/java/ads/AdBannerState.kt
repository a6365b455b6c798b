package ads

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

/**
 * What a banner slot needs to load one ad: its size, ad unit and request.
 */
data class AdBannerState(
    val adSize: AdSize,
    val adUnitId: String,
    val adRequest: AdRequest,
)
