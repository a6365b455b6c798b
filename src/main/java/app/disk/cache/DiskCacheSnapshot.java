/*
 * Gives access to a DiskCacheEntry's clean files while the snapshot is open. getFile returns a
 * clean path by index and fails once the snapshot is closed. close lowers the entry's
 * snapshotCount under the cache's lock, and when the count reaches zero on a zombie entry it
 * passes the entry to the cache's w.
 */
package app.disk.cache;

import java.io.Closeable;

import kotlin.text.Regex;

import vi.z_2;

public final class DiskCacheSnapshot implements Closeable {
    public final coil.disk.a_2 cache;
    public final DiskCacheEntry entry;
    public boolean closed;

    public DiskCacheSnapshot(coil.disk.a_2 diskCache, DiskCacheEntry diskCacheEntry) {
        this.cache = diskCache;
        this.entry = diskCacheEntry;
    }

    public final z_2 getFile(int index) {
        // Throws IllegalStateException after close; valid indexes are 0 and 1, matching the two
        // clean files.
        if (!(!this.closed)) throw new IllegalStateException("snapshot is closed".toString());
        return (z_2) this.entry.cleanFiles.get(index);
    }

    @Override
    public final void close() {
        // The closed flag makes repeated close calls no-ops, so the count drops only once per
        // snapshot.
        if (!this.closed) {
            this.closed = true;
            coil.disk.a_2 diskCache = this.cache;
            synchronized (diskCache) {
                DiskCacheEntry entry = this.entry;
                int count = entry.snapshotCount - 1;
                entry.snapshotCount = count;
                if (count == 0 && entry.zombie) {
                    Regex regex = coil.disk.a_2.s;
                    diskCache.w(entry);
                }
            }
        }
    }
}
