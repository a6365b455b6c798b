/*
 * Holds a single static HashMap, created empty with capacity 0 and shared by every caller.
 */
package constants;

import java.util.HashMap;

public abstract class CacheMap {
    public static final HashMap cache = new HashMap<>(0);
}
