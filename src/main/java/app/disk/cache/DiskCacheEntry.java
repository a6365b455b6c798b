/*
 * Holds the per-key state of one disk cache entry: two clean file paths and two temporary ".tmp"
 * paths derived from the key, plus flags for readability and zombie status, the current editor and
 * a count of open snapshots. openSnapshot hands out a DiskCacheSnapshot only when the entry is
 * readable, has no editor and is not a zombie. It also requires the cache's r.f to return true for
 * every clean file; otherwise it passes this entry to the cache's w and returns null. Each
 * snapshot handed out raises snapshotCount, and DiskCacheSnapshot.close lowers it again.
 */
package app.disk.cache;

import java.io.IOException;
import java.util.ArrayList;

import vi.z_2;

public final class DiskCacheEntry {
    public final coil.disk.a_2 cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean zombie;
    /**
     * While non-null, openSnapshot refuses to hand out snapshots.
     */
    public DiskCacheEditor currentEditor;
    /**
     * Counts open snapshots; it is raised in openSnapshot and lowered in DiskCacheSnapshot.close.
     */
    public int snapshotCount;

    public DiskCacheEntry(coil.disk.a_2 cache, String key) {
        this.cache = cache;
        this.key = key;

        cache.getClass();
        this.lengths = new long[2];

        cache.getClass();
        this.cleanFiles = new ArrayList(2);

        cache.getClass();
        this.dirtyFiles = new ArrayList(2);

        // Each name is built from the "key." prefix. For key "abc" the clean names are "abc.0" and
        // "abc.1", and the dirty names are "abc.0.tmp" and "abc.1.tmp".
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        cache.getClass();
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            DiskCacheEntry construct = this;
            construct.cleanFiles.add(construct.cache.b_3.c(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            construct.dirtyFiles.add(construct.cache.b_3.c(fileBuilder.toString()));
            // Cutting back to "key." stops the next index from being appended after the previous
            // ".tmp" suffix.
            fileBuilder.setLength(truncateTo);
        }
    }

    public final DiskCacheSnapshot openSnapshot() {
        if (!this.readable) {
            return null;
        }
        if (this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList list = this.cleanFiles;
        int size = list.size();
        int index = 0;
        while (index < size) {
            // The index advances only while r.f returns true for each clean file in turn.
            if (this.cache.r.f((z_2) list.get(index))) {
                index++;
            } else {
                try {
                    // lets the compiler accept the IOException catch below
                    if (false) {
                        throw (IOException) null;
                    }
                    // Any IOException from w is swallowed, and null is returned in either case.
                    this.cache.w(this);
                } catch (IOException e) {
                }
                return null;
            }
        }
        // This increment pairs with the decrement in DiskCacheSnapshot.close, which can then hand
        // a zombie entry to w.
        this.snapshotCount++;
        return new DiskCacheSnapshot(this.cache, this);
    }
}
