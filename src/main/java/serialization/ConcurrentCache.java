/*
 * Holds one ConcurrentHashMap per instance, safe for concurrent reads and writes.
 */
package serialization;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
