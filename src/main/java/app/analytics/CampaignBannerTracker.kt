/*
 * Logs one Firebase Analytics event per call, with the content type fixed to "Custom Campaign
 * Banner" and the given level and level name as parameters.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

class CampaignBannerTracker(val analytics: FirebaseAnalytics) {
    fun logBannerEvent(event: String, campaign: String, level: String, levelName: String) {
        val builder = ParametersBuilder()
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "Custom Campaign Banner")
        // A blank campaign is left out of the bundle, so the event carries no campaign parameter
        // at all.
        if (campaign.isNotBlank()) {
            builder.param(FirebaseAnalytics.Param.CAMPAIGN, campaign)
        }
        builder.param(FirebaseAnalytics.Param.LEVEL, level)
        builder.param(FirebaseAnalytics.Param.LEVEL_NAME, levelName)
        val bundle: Bundle = builder.bundle
        analytics.logEvent(event, bundle)
    }

}
