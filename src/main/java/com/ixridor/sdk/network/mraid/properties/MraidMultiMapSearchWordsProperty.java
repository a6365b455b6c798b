/*
 * Renders a multi-value map of search words under "msw" as a flat JSON array, with one key-value
 * object per value; the query form is not available.
 */
package com.ixridor.sdk.network.mraid.properties;

import app.billing.StringUtils;

import com.ixridor.sdk.collections.MultiValueMap;

import java.util.Collection;
import java.util.Set;

public class MraidMultiMapSearchWordsProperty extends MraidBaseProperty {

    public final MultiValueMap searchWords;

    public static final String[] QUOTE_MARKS = new String[]{"\""};

    public MraidMultiMapSearchWordsProperty(MultiValueMap searchWords) {
        this.searchWords = searchWords;
    }

    @Override
    public String getName() {
        return "msw";
    }

    @Override
    public String toQueryParam() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public String toJson() {
        StringBuilder searchWordsJson = StringUtils.newBuilder("\"msw\":[");
        // Keys follow the map's keySet order, and each key's collection is expanded value by
        // value. Key "q" with values "car" and "bike" gives
        // {"key":"q","value":"car"},{"key":"q","value":"bike"}.
        for (String key : (Set<String>) searchWords.keySet()) {
            Collection<String> values = (Collection<String>) (searchWords.getCollection(key));
            for (String value : values) {
                searchWordsJson.append("{\"key\":\"")
                        .append(key)
                        .append("\",\"value\":\"")
                        .append(value)
                        .append("\"},");
            }
        }

        // Drops the last character when it is the trailing comma left by at least one value.
        if (searchWordsJson.length() > 0 && searchWordsJson.charAt(searchWordsJson.length() - 1) == ',') {
            searchWordsJson.delete(searchWordsJson.length() - 1, searchWordsJson.length());
        }
        // With no values the builder still ends on "[", so the result is "msw":[].
        return searchWordsJson.append("]").toString();
    }
}
