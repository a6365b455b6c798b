/*
 * Holds one backing map that subclasses also write to directly, so size, keys, entries, hashCode
 * and toString always reflect whatever subclasses stored there. Every forwarded method is final,
 * so subclasses can change behaviour only through the write operations.
 */
package com.ixridor.sdk.collections;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base decorator that passes the read operations and {@code remove} of a
 * {@link Map} to the wrapped map. Subclasses supply the remaining operations.
 */
public abstract class AbstractMapDecorator implements Map, Serializable {
    public final Map map;


    public AbstractMapDecorator(HashMap map) {
        this.map = map;
    }

    @Override
    public final boolean containsKey(final Object key) { return map.containsKey(key); }

    @Override
    public final Set entrySet() { return map.entrySet(); }

    /**
     * Checks identity first; otherwise the backing map judges equality, so a wrapper equals any
     * map holding the same entries.
     */
    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        } else {
            return map.equals(object);
        }
    }

    @Override
    public final Object get(final Object key) { return map.get(key); }

    @Override
    public final int hashCode() { return map.hashCode(); }

    @Override
    public final boolean isEmpty() { return map.isEmpty(); }

    @Override
    public final Set keySet() { return map.keySet(); }

    @Override
    public final Object remove(final Object key) { return map.remove(key); }

    @Override
    public final int size() { return map.size(); }

    @Override
    public final String toString() { return map.toString(); }
}
