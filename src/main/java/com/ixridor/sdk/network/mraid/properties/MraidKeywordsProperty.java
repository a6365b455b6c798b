/*
 * Renders a list of keywords as a JSON string array under "keywords"; the query form is not
 * available.
 */
package com.ixridor.sdk.network.mraid.properties;

import app.billing.StringUtils;

import java.util.ArrayList;

public class MraidKeywordsProperty extends MraidBaseProperty {

    public final ArrayList keywords;

    public static final String[] QUOTE_MARKS = new String[]{"\""};

    public MraidKeywordsProperty(ArrayList keywords) {
        this.keywords = keywords;
    }

    @Override
    public String getName() {
        return "keywords";
    }

    @Override
    public String toQueryParam() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public String toJson() {
        // For ["x","y"] the output is "keywords":["x","y"]; an empty list gives "keywords":[].
        StringBuilder keywordsJson = StringUtils.newBuilder("\"keywords\":[");
        // The unchecked cast means a non-String element throws ClassCastException while the list
        // is being iterated.
        for (String keyword : (ArrayList<String>) keywords) {
            keywordsJson.append("\"");
            keywordsJson.append(keyword);
            keywordsJson.append("\",");
        }

        // Each keyword leaves a trailing comma, so the last one is removed only when the list had
        // entries.
        if (!keywords.isEmpty()) {
            keywordsJson.delete(keywordsJson.length() - 1, keywordsJson.length());
        }

        return keywordsJson.append("]").toString();
    }
}
