/*
 * Parses a server parameter of the form siteId/pageId/formatId and makes sure the display SDK is
 * configured for that site. It then returns an AdPlacement carrying the ids plus the request's
 * keywords joined by semicolons. A null result signals a parse or configuration failure.
 */
package sas.mediation;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.smartadserver.android.coresdk.util.SCSConfiguration$ConfigurationException;

import ads.nativead.AdPlacement;
import display.DisplaySdk;

import java.util.Set;

public abstract class SasMediationConfig {
    public static AdPlacement configureSDKAndGetAdPlacement(final Context context, final String serverParameter, final MediationAdRequest mediationAdRequest) {
        String keywordString = "";
        // Example: "123/home/45" gives site 123, page "home" and format 45. Each part is trimmed,
        // and parts past the third are ignored.
        final String[] split = serverParameter.split("/");
        int siteId;
        String pageId;
        int formatId;
        if (split.length >= 3) {
            try {
                siteId = Integer.parseInt(split[0].trim());
                pageId = split[1].trim();
                formatId = Integer.parseInt(split[2].trim());
            } catch (Exception ex) {
                return null;
            }
        } else {
            // Fewer than three parts fall back to site and format -1 with an empty page id. A
            // non-numeric id above returns null instead.
            siteId = -1;
            pageId = "";
            formatId = -1;
        }
        if (DisplaySdk.getInstance().configuration == null) {
            // Only an unconfigured SDK needs a valid site id; once a configuration is loaded, even
            // the -1 fallback yields a placement.
            if (siteId < 1) {
                return null;
            }
            try {
                DisplaySdk.getInstance().loadConfiguration(context, siteId);
            } catch (SCSConfiguration$ConfigurationException ex2) {
                ex2.printStackTrace();
                return null;
            }
        }
        final Set<String> keywords = mediationAdRequest.getKeywords();
        if (keywords != null) {
            for (final String keyword : keywords) {
                // Semicolons go only between keywords, so {"news","sport"} becomes "news;sport" in
                // the set's iteration order.
                if (keywordString.length() > 0) {
                    keywordString += ";";
                }
                keywordString = keywordString + keyword;
            }
        }
        return new AdPlacement(siteId, pageId, formatId, keywordString);
    }
}
