/*
 * Publisher ID property whose only constructor sets the ID to -1.
 */
package com.ixridor.sdk.network.mraid.properties;

public class MraidPublisherIdProperty extends MraidBaseProperty {

    public final int publisherId;

    public MraidPublisherIdProperty() {
        this.publisherId = -1;
    }

    @Override
    public String getName() {
        return "publisher_id";
    }

    @Override
    public String toQueryParam() {
        StringBuilder builder = new StringBuilder("publisher_id");
        builder.append("=").append(publisherId);
        return builder.toString();
    }

    @Override
    public String toJson() {
        StringBuilder publisherIdJson = new StringBuilder("\"publisher_id\":");
        String content = "null";
        // -1 marks "not set" and renders as JSON null; with this constructor the JSON is always
        // "publisher_id":null, while the query form is "publisher_id=-1".
        if (publisherId != -1) {
            content = String.valueOf(publisherId);
        }
        publisherIdJson.append(content);
        return publisherIdJson.toString();
    }
}
