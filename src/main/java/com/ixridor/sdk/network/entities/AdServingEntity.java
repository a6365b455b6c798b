/*
 * Models the top-level ad-serving response, which holds one AdEntity, and builds it from JSON with
 * a streaming reader. parse walks nested objects by hand: the root, then "ad", then its
 * "BannerSize" and "tagData" objects. It keeps the fields it needs and skips or discards the rest,
 * so the reader always stays aligned. The static getters read the parsed tree null-safely, so
 * callers can pass a failed or partial parse result directly.
 */
package com.ixridor.sdk.network.entities;

import android.util.JsonReader;
import android.util.JsonToken;

import converters.UserTypeConverter;

import java.io.IOException;

public class AdServingEntity extends ContractEntity {

    /**
     * May be null when the response had no usable "ad" object.
     */
    public final AdEntity ad;
    public static final transient UserTypeConverter PARSER = new UserTypeConverter();

    public AdServingEntity(AdEntity ad) {
        this.ad = ad;
    }

    /**
     * Returns null if any link from the entity down to tagData.src is missing; otherwise returns
     * src as stored.
     */
    public static String getTagSource(AdServingEntity adServingEntity) {
        if (adServingEntity == null || adServingEntity.ad == null || adServingEntity.ad.tagData == null || adServingEntity.ad.tagData.src == null) {
            return null;
        }
        return adServingEntity.ad.tagData.src;
    }

    /**
     * Joins trackingUrlBase and impressionUrl. Returns null if the entity, ad, trackingUrlBase,
     * tagData or impressionUrl is missing.
     */
    public static String getTrackingUrl(AdServingEntity adServingEntity) {
        // The two parts are joined by plain concatenation with no separator: base "a/" and
        // impressionUrl "imp?id=1" give "a/imp?id=1".
        if (adServingEntity != null && adServingEntity.ad != null && adServingEntity.ad.trackingUrlBase != null && adServingEntity.ad.tagData != null && adServingEntity.ad.tagData.impressionUrl != null) {
            return adServingEntity.ad.trackingUrlBase + adServingEntity.ad.tagData.impressionUrl;
        }
        return null;
    }

    /**
     * Returns null without consuming anything when the next token is not an object. Otherwise it
     * consumes the whole object and returns an entity, whose ad may be null. When a key repeats,
     * the later value wins. Values of the wrong type throw from the typed next* calls.
     */
    public static AdServingEntity parse(JsonReader reader) throws IOException {
        AdEntity ad = null;
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A JSON null is consumed with skipValue, so null fields keep their defaults
                // instead of failing a typed read.
                if (reader.peek() != JsonToken.NULL) {
                    if (name.equals("version")) {
                        // The version value is read only to advance past it; it is not stored.
                        reader.nextString();
                    } else if (name.equals("ad")) {
                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                            reader.beginObject();
                            // 30 applies when the response has no refreshInterval.
                            int refreshInterval = 30;
                            String trackingUrlBase = null;
                            TagDataEntity tagData = null;
                            BannerSizeEntity bannerSize = null;
                            while (reader.hasNext()) {
                                String adName = reader.nextName();
                                if (reader.peek() != JsonToken.NULL) {
                                    // Key matching is case-sensitive: "BannerSize", "Width" and
                                    // "Height" must appear exactly as written here.
                                    if (adName.equals("BannerSize")) {
                                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                                            reader.beginObject();
                                            // A BannerSize object that lacks Width or Height
                                            // yields 0 for the missing side.
                                            int width = 0;
                                            int height = 0;
                                            while (reader.hasNext()) {
                                                String sizeName = reader.nextName();
                                                if (reader.peek() != JsonToken.NULL) {
                                                    if (sizeName.equals("Width")) {
                                                        width = reader.nextInt();
                                                    } else if (sizeName.equals("Height")) {
                                                        height = reader.nextInt();
                                                    } else {
                                                        reader.skipValue();
                                                    }
                                                } else {
                                                    reader.skipValue();
                                                }
                                            }
                                            reader.endObject();
                                            // Unknown keys inside BannerSize were skipped above,
                                            // so endObject here matches the beginObject.
                                            bannerSize = new BannerSizeEntity(width, height);
                                        } else {
                                            // A BannerSize value that is not an object, such as a
                                            // string, is consumed and leaves bannerSize null.
                                            reader.skipValue();
                                            bannerSize = null;
                                        }
                                    } else if (adName.equals("trackingUrlBase")) {
                                        trackingUrlBase = reader.nextString();
                                    } else if (adName.equals("refreshInterval")) {
                                        refreshInterval = reader.nextInt();
                                    } else if (adName.equals("bidprice")) {
                                        // bidprice and currency are consumed to keep the reader
                                        // positioned; their values are not kept in the entity.
                                        reader.nextDouble();
                                    } else if (adName.equals("currency")) {
                                        reader.nextString();
                                    } else if (adName.equals("tagData")) {
                                        // tagData follows the same pattern as BannerSize: read the
                                        // known keys, skip the others, and treat a non-object
                                        // value as null.
                                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                                            reader.beginObject();
                                            String impressionUrl = null;
                                            String src = null;
                                            while (reader.hasNext()) {
                                                String tagName = reader.nextName();
                                                if (reader.peek() != JsonToken.NULL) {
                                                    if (tagName.equals("impressionUrl")) {
                                                        impressionUrl = reader.nextString();
                                                    } else if (tagName.equals("src")) {
                                                        src = reader.nextString();
                                                    } else {
                                                        reader.skipValue();
                                                    }
                                                } else {
                                                    reader.skipValue();
                                                }
                                            }
                                            reader.endObject();
                                            // Either URL may be null here if its key was absent or
                                            // null.
                                            tagData = new TagDataEntity(impressionUrl, src);
                                        } else {
                                            reader.skipValue();
                                            tagData = null;
                                        }
                                    } else {
                                        // Any other ad key is skipped whole, including nested
                                        // objects or arrays.
                                        reader.skipValue();
                                    }
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();
                            // The ad is built even when every field is missing, giving null URLs
                            // and sizes and a refresh interval of 30.
                            ad = new AdEntity(trackingUrlBase, refreshInterval, tagData, bannerSize);
                        } else {
                            reader.skipValue();
                            // A non-object "ad" value yields an entity whose ad is null.
                            ad = null;
                        }
                    } else {
                        reader.skipValue();
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Returns an entity even when no "ad" key appeared; only a non-object root returns
            // null.
            return new AdServingEntity(ad);
        }
        return null;
    }
}
