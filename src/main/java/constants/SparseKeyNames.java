/*
 * Holds a static SparseArray that maps key 0 to "_all", filled once at class load.
 */
package constants;

import android.util.SparseArray;

public abstract class SparseKeyNames {
    public static final SparseArray<String> keyNames = new SparseArray<>(1);

    static {
        keyNames.put(0, "_all");
    }
}
