package lookup;

import android.util.SparseArray;

/**
 * Names of the common UI module's binding variables, by id.
 */
public abstract class ContractLoader {
    public static final SparseArray<String> brIds = new SparseArray<>(2);

    static {
        brIds.put(0, "_all");
        brIds.put(1, "placeholder");
    }
}
