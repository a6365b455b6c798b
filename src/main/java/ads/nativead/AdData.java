/*
 * Common view of a loaded ad: data object, extras, format type, channel config, placement and
 * status code.
 */
package ads.nativead;

import com.smartadserver.android.library.model.SASFormatType;

import java.util.HashMap;

import config.ChannelKt;

public interface AdData {
    AdResponseData toData();

    HashMap getExtras();

    SASFormatType getFormatType();

    ChannelKt getAdConfig();

    String getPlacement();

    int getStatusCode();
}
