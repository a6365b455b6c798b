/*
 * Adapts a DiskCacheSnapshot to Releasable, so that releasing the handle closes the snapshot.
 */
package app.disk.cache;

public final class DiskCacheEntryHandle implements Releasable {
    public final DiskCacheSnapshot snapshot;

    public DiskCacheEntryHandle(DiskCacheSnapshot diskCacheSnapshot) {
        this.snapshot = diskCacheSnapshot;
    }

    @Override
    public final void close() {
        this.snapshot.close();
    }
}
