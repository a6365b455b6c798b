/*
 * Contract for turning a cached input and its cache settings into a string key.
 */
package app.cache.keys;

import image.request.CacheConfig;

public interface CacheKeyGenerator {
    String generateKey(
            Object input,
            CacheConfig settings);
}
