/*
 * Describes one ad slot by site, page, format and type, and identifies it by a composed string
 * key. Equality, hashing and toString all depend on that key alone, so two placements with equal
 * key parts are interchangeable in sets and maps.
 */
package ads.nativead;

public final class AdPlacement {
    public final String adType;
    public String key;
    public String pageId = "";
    public long formatId = -1;
    public long siteId = -1;
    public boolean valid = true;

    static {
        new AdPlacement(104808L, "663262", 15140L, "");
        new AdPlacement(104808L, "663530", 15140L, "");
        new AdPlacement(104808L, "977588", 15140L, "");
        new AdPlacement(104808L, "663531", 15140L, "");
        new AdPlacement(104808L, "663264", 12167L, "");
        new AdPlacement(104808L, "977590", 12167L, "");
        new AdPlacement(104808L, "977595", 12167L, "");
        new AdPlacement(104808L, "795153", 12167L, "rewardedvideo");
        new AdPlacement(104808L, "977584", 15140L, "");
        new AdPlacement(104808L, "977585", 15140L, "");
        new AdPlacement(104808L, "720265", 15140L, "");
        new AdPlacement(104808L, "977587", 15140L, "");
        new AdPlacement(104808L, "692588", 15140L, "");
        new AdPlacement(104808L, "1160279", 85867L, "banner-inapp-bidding");
        new AdPlacement(104808L, "1160279", 85867L, "interstitial-inapp-bidding");
        new AdPlacement(104808L, "1160279", 85867L, "rewarded-inapp-bidding");
    }

    public AdPlacement(long siteId, String pageId, long formatId, String type) {
        this.siteId = siteId;
        this.pageId = pageId;
        this.formatId = formatId;
        key = "";
        adType = type;
        valid = true;
        // The builder joins siteId, a fixed -1, pageId, formatId and type with slashes; for
        // example 104808, "663262", 15140, "" gives 104808/-1/663262/15140/. That text then goes
        // to q together with "/", "master" and two empty strings to produce the final key.
        key = androidx.datastore.preferences.protobuf.a_2.q(new StringBuilder().append(siteId).append("/-1/").append(pageId).append("/").append(formatId).append("/").append(type), "/", "master", "", "");
    }

    public final boolean hasPageId() {
        // A null pageId and an empty one both count as having no page.
        return (pageId == null || pageId.isEmpty()) ? false : true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AdPlacement) {
            // Only key is compared, never the separate fields, so hashCode below must keep using
            // key as well.
            return key.equals(((AdPlacement) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return key;
    }
}
