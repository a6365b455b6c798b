/*
 * Builds a coil.disk.a_2 cache from the file system, directory, dispatcher and size limit, and
 * keeps the file system alongside it.
 */
package app.disk.cache;

import vi.n_2;
import vi.v_2;
import vi.z_2;

public final class DiskCacheFactory implements ParameterListener {
    public final n_2 fileSystem;
    public final coil.disk.a_2 cache;

    public DiskCacheFactory(long maxSize, z_2 directory, v_2 fileSystem, ii.d dispatcher) {
        this.fileSystem = fileSystem;
        this.cache = new coil.disk.a_2(fileSystem, directory, dispatcher, maxSize);
    }
}
