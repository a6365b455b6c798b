/*
 * Turns an editor into a readable handle. Under the cache's lock it calls setLocked(true) on the
 * editor and asks the cache's g for a snapshot of the editor's entry key. A non-null result is
 * wrapped in a DiskCacheEntryHandle.
 */
package app.disk.cache;

public final class DiskCacheOpener {
    public final DiskCacheEditor editor;

    public DiskCacheOpener(DiskCacheEditor diskCacheEditor) {
        this.editor = diskCacheEditor;
    }

    public final DiskCacheEntryHandle edit() {
        DiskCacheEditor diskCacheEditor = this.editor;
        coil.disk.a_2 diskCache = (coil.disk.a_2) diskCacheEditor.cache;
        DiskCacheSnapshot openSnapshot;
        synchronized (diskCache) {
            diskCacheEditor.setLocked(true);
            openSnapshot = diskCache.g(((DiskCacheEntry) diskCacheEditor.entry).key);
        }
        // When g yields no snapshot, the caller gets null instead of a handle.
        if (openSnapshot != null) {
            return new DiskCacheEntryHandle(openSnapshot);
        }
        return null;
    }
}
