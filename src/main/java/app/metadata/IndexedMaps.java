/*
 * Storage holding three maps passed in by the caller; the constructor takes them as name, owner,
 * key, not in field order.
 */
package app.metadata;

import java.util.HashMap;
import java.util.Map;

import storage.MapStorage;

public final class IndexedMaps extends MapStorage {
    public final Map keyMap;
    public final Map nameMap;
    public final Map ownerMap;

    public IndexedMaps(HashMap nameMap, HashMap ownerMap, HashMap keyMap) {
        this.nameMap = nameMap;
        this.ownerMap = ownerMap;
        this.keyMap = keyMap;
    }
}
