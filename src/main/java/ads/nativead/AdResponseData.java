/*
 * Mutable AdData that holds a parsed response's ads, parameters, HTML, base URL, format, placement
 * and status code in public fields set directly. toData hands back this same instance.
 */
package ads.nativead;

import com.smartadserver.android.library.model.SASFormatType;

import java.util.ArrayList;
import java.util.HashMap;

import ads.AdItem;
import config.ChannelKt;

public final class AdResponseData implements AdData {
    public AdItem[] ads;
    public HashMap parameters;
    public ArrayList items = null;
    public String adHtml = "";
    public String baseUrl = "";
    /**
     * Stays UNKNOWN until a caller assigns a concrete format.
     */
    public SASFormatType formatType = SASFormatType.UNKNOWN;
    public String placement = null;
    public int statusCode;

    @Override
    public final AdResponseData toData() {
        // No copy is made, so changes made through the returned object are seen by this one.
        return this;
    }

    @Override
    public final ChannelKt getAdConfig() {
        // Always null for this type, so callers of AdData.getAdConfig must handle a null config.
        return null;
    }

    @Override
    public final HashMap getExtras() {
        return null;
    }

    @Override
    public final SASFormatType getFormatType() {
        return this.formatType;
    }

    @Override
    public final String getPlacement() {
        return this.placement;
    }

    @Override
    public final int getStatusCode() {
        return this.statusCode;
    }
}
