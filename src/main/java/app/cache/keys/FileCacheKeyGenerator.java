/*
 * Builds cache keys for File inputs from their path, optionally suffixed with the modification
 * time.
 */
package app.cache.keys;

import java.io.File;

import image.request.CacheConfig;

public final class FileCacheKeyGenerator implements CacheKeyGenerator {

    public final boolean timestampAware;

    public FileCacheKeyGenerator(
            boolean timestampAware) {
        this.timestampAware = timestampAware;
    }

    @Override
    public final String generateKey(Object input, CacheConfig settings) {
        File file = (File) input;

        // With timestamps on, /img/a.png last modified at 12345 gives "/img/a.png:12345".
        if (timestampAware) {
            return file.getPath() + ':' + file.lastModified();
        }

        return file.getPath();
    }
}
